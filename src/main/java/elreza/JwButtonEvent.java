package elreza;

/**
 * Implemented by the panels that own a JwBottomPanel. event_id is the id given to
 * CreateButtonToPanel, and event_mod is Define.BTN_EVENT_ACTION or Define.BTN_EVENT_STATE_CHANGE.
 */
public interface JwButtonEvent
{
  void DoButtonEvent(int event_id, int event_mod);
}
