package jwTable;

/**
 * The attributes of the cells of a MultiSpanCellTable. A panel is handed one object of this type
 * and casts it to ColoredCell, CellFont and CellText.
 */
public interface CellAttribute
{
}
