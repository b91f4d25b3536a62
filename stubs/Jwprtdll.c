/*
 * Jwprtdll stand-in.
 *
 * A plain replacement for the printer software's native Windows library Jwprtdll, which cannot
 * be had here. It holds only the JNI functions that the Java code of ClsDllCallmain and
 * PrtCallMain calls, written from those callers, and does their small real work from files of the
 * working directory, read again at each call: Jwprtdll.ini, the CSV databases that it names, and
 * the preset files (one record a line). Printing, label formats and the native windows are not
 * rebuilt.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

#define WM_COMMAND 0x0111
#define IDM_OPEN 2000
#define IDA_DB1LIST 3001
#define IDA_DB3LIST 3003
#define IDBW_T_DB1 4
#define IDBW_T_DB3 6
#define IDBW_T_DB2 8
#define INI_FILE "Jwprtdll.ini"
#define RECORD_FIELDS 40
#define RECORD_VALUES 13

static char *g_file_path;	/* the preset file of the last open command */
static int g_cur_db;		/* current database, 1 to 3; 0 while none is chosen */

/* The whole file with a closing NUL, or NULL when it cannot be read. */
static char *read_file(const char *name)
{
	FILE *fp = fopen(name, "rb");
	char *text;
	long size;
	if (fp == NULL)
		return NULL;
	fseek(fp, 0, SEEK_END);
	size = ftell(fp);
	fseek(fp, 0, SEEK_SET);
	text = malloc(size + 1);
	size = (long)fread(text, 1, size, fp);
	text[size] = '\0';
	fclose(fp);
	return text;
}

static int count_lines(const char *text)
{
	int n = 0;
	for (; *text; text++)
		if (*text == '\n' || text[1] == '\0')
			n++;
	return n;
}

/* A copy of line i, without its CR LF or LF; NULL past the end. */
static char *get_line(const char *text, int i)
{
	const char *end;
	char *line;
	for (; i > 0 && *text; i--) {
		end = strchr(text, '\n');
		text = end ? end + 1 : text + strlen(text);
	}
	if (i < 0 || *text == '\0')
		return NULL;
	end = strchr(text, '\n');
	if (end == NULL)
		end = text + strlen(text);
	if (end > text && end[-1] == '\r')
		end--;
	line = malloc(end - text + 1);
	memcpy(line, text, end - text);
	line[end - text] = '\0';
	return line;
}

/* A copy of field i of a line split at commas; NULL past the last field. */
static char *get_field(const char *line, int i)
{
	const char *end;
	char *field;
	for (; i > 0 && line; i--) {
		line = strchr(line, ',');
		if (line)
			line++;
	}
	if (i < 0 || line == NULL)
		return NULL;
	end = strchr(line, ',');
	if (end == NULL)
		end = line + strlen(line);
	field = malloc(end - line + 1);
	memcpy(field, line, end - line);
	field[end - line] = '\0';
	return field;
}

/* When line is "[NAME]", NAME is copied into section and 1 returned. */
static int is_section(const char *line, char *section, size_t size)
{
	const char *end = strchr(line, ']');
	if (line[0] != '[' || end == NULL || (size_t)(end - line) > size)
		return 0;
	memcpy(section, line + 1, end - line - 1);
	section[end - line - 1] = '\0';
	return 1;
}

/* When line is "key=..." with the given key, a pointer to its value; else NULL. */
static const char *key_value(const char *line, const char *key)
{
	size_t len = strlen(key);
	if (strncasecmp(line, key, len) == 0 && line[len] == '=')
		return line + len + 1;
	return NULL;
}

/* The value of key in [section] of the ini file, or NULL when absent. */
static char *ini_get(const char *section, const char *key)
{
	char *text = read_file(INI_FILE);
	char *line, *value = NULL;
	char cur[256] = "";
	const char *v;
	int i;
	if (text == NULL)
		return NULL;
	for (i = 0; value == NULL && (line = get_line(text, i)) != NULL; i++) {
		if (!is_section(line, cur, sizeof(cur)) && strcasecmp(cur, section) == 0
		    && (v = key_value(line, key)) != NULL)
			value = strdup(v);
		free(line);
	}
	free(text);
	return value;
}

/* Replaces or adds key in [section] of the ini file, keeping every other line. */
static void ini_put(const char *section, const char *key, const char *value)
{
	char *text = read_file(INI_FILE);
	char *line;
	char cur[256] = "", next[256];
	int i, in_section = 0, written = 0;
	FILE *fp;
	if (text == NULL)
		text = strdup("");
	fp = fopen(INI_FILE, "wb");
	if (fp == NULL) {
		free(text);
		return;
	}
	for (i = 0; (line = get_line(text, i)) != NULL; i++) {
		if (is_section(line, next, sizeof(next))) {
			if (in_section && !written) {
				fprintf(fp, "%s=%s\r\n", key, value);
				written = 1;
			}
			strcpy(cur, next);
			in_section = strcasecmp(cur, section) == 0;
		} else if (in_section && !written && key_value(line, key) != NULL) {
			fprintf(fp, "%s=%s\r\n", key, value);
			written = 1;
			free(line);
			continue;
		}
		fprintf(fp, "%s\r\n", line);
		free(line);
	}
	if (!written) {
		if (!in_section)
			fprintf(fp, "[%s]\r\n", section);
		fprintf(fp, "%s=%s\r\n", key, value);
	}
	fclose(fp);
	free(text);
}

/* The text of database n (1 to 3), or NULL when it is not named or cannot be read. */
static char *read_db(int n)
{
	char key[8];
	char *name, *text = NULL;
	sprintf(key, "DB%d", n);
	name = ini_get("DATABASE", key);
	if (name != NULL && name[0] != '\0')
		text = read_file(name);
	free(name);
	return text;
}

/* Field col of line row of the current database (row 0 holds the column names). */
static char *db_field(int row, int col)
{
	char *text = read_db(g_cur_db);
	char *line, *field = NULL;
	if (text == NULL)
		return NULL;
	line = get_line(text, row);
	if (line != NULL)
		field = get_field(line, col);
	free(line);
	free(text);
	return field;
}

static char *from_jstring(JNIEnv *env, jstring s)
{
	const char *chars;
	char *copy;
	if (s == NULL)
		return NULL;
	chars = (*env)->GetStringUTFChars(env, s, NULL);
	copy = strdup(chars);
	(*env)->ReleaseStringUTFChars(env, s, chars);
	return copy;
}

/* A Java string of s, which it frees; NULL stays null. */
static jstring to_jstring(JNIEnv *env, char *s)
{
	jstring result;
	if (s == NULL)
		return NULL;
	result = (*env)->NewStringUTF(env, s);
	free(s);
	return result;
}

static int preset_count(const char *file)
{
	char *text = read_file(file);
	int n;
	if (text == NULL)
		return -1;
	n = count_lines(text);
	free(text);
	return n;
}

static void main_wnd_proc(jint msg, jint wParam)
{
	if (msg != WM_COMMAND)
		return;
	if (wParam == IDM_OPEN) {
		free(g_file_path);
		g_file_path = ini_get("SYSTEM DATA", "PRESET_FILE");
		printf("Jwprtdll: opened %s, %d records\n", g_file_path ? g_file_path : "(none)",
		       g_file_path ? preset_count(g_file_path) : -1);
		fflush(stdout);
	} else if (wParam >= IDA_DB1LIST && wParam <= IDA_DB3LIST) {
		g_cur_db = wParam - IDA_DB1LIST + 1;
	}
}

static void tool_bar_wnd_proc(jint msg, jint wParam)
{
	if (msg != WM_COMMAND)
		return;
	if (wParam == IDBW_T_DB1)
		g_cur_db = 1;
	else if (wParam == IDBW_T_DB2)
		g_cur_db = 2;
	else if (wParam == IDBW_T_DB3)
		g_cur_db = 3;
}

/* The functions shared with PrtCallMain. */

JNIEXPORT void JNICALL Java_elreza_ClsDllCallmain_ClassSet(JNIEnv *env, jobject self)
{
}

JNIEXPORT void JNICALL Java_elreza_PrtCallMain_ClassSet(JNIEnv *env, jobject self)
{
}

JNIEXPORT void JNICALL Java_elreza_ClsDllCallmain_SkipClassBL(JNIEnv *env, jobject self, jboolean skip)
{
}

JNIEXPORT void JNICALL Java_elreza_PrtCallMain_SkipClassBL(JNIEnv *env, jobject self, jboolean skip)
{
}

JNIEXPORT void JNICALL Java_elreza_ClsDllCallmain_MainWndProcFnL(JNIEnv *env, jobject self,
		jint msg, jint wParam, jlong lParam)
{
	main_wnd_proc(msg, wParam);
}

JNIEXPORT void JNICALL Java_elreza_PrtCallMain_MainWndProcFnL(JNIEnv *env, jobject self,
		jint msg, jint wParam, jlong lParam)
{
	main_wnd_proc(msg, wParam);
}

JNIEXPORT void JNICALL Java_elreza_ClsDllCallmain_ToolBarWndProcFnL(JNIEnv *env, jobject self,
		jint msg, jint wParam, jlong lParam)
{
	tool_bar_wnd_proc(msg, wParam);
}

JNIEXPORT void JNICALL Java_elreza_PrtCallMain_ToolBarWndProcFnL(JNIEnv *env, jobject self,
		jint msg, jint wParam, jlong lParam)
{
	tool_bar_wnd_proc(msg, wParam);
}

/* ClsDllCallmain alone. */

JNIEXPORT void JNICALL Java_elreza_ClsDllCallmain_CloseFileFnv(JNIEnv *env, jobject self)
{
}

JNIEXPORT jstring JNICALL Java_elreza_ClsDllCallmain_GetResIniFile(JNIEnv *env, jobject self,
		jstring section, jstring entry)
{
	char *s = from_jstring(env, section), *e = from_jstring(env, entry);
	jstring value = to_jstring(env, ini_get(s, e));
	free(s);
	free(e);
	return value;
}

JNIEXPORT void JNICALL Java_elreza_ClsDllCallmain_WriteIniFile(JNIEnv *env, jobject self,
		jstring section, jstring entry, jstring data)
{
	char *s = from_jstring(env, section), *e = from_jstring(env, entry), *d = from_jstring(env, data);
	ini_put(s, e, d);
	free(s);
	free(e);
	free(d);
}

JNIEXPORT jstring JNICALL Java_elreza_ClsDllCallmain_LoadStringFnI(JNIEnv *env, jobject self, jint id)
{
	char key[16];
	sprintf(key, "%d", (int)id);
	return to_jstring(env, ini_get("STRING", key));
}

JNIEXPORT jstring JNICALL Java_elreza_ClsDllCallmain_GetFilePath(JNIEnv *env, jobject self)
{
	return g_file_path ? (*env)->NewStringUTF(env, g_file_path) : NULL;
}

JNIEXPORT jint JNICALL Java_elreza_ClsDllCallmain_GetBtnSetNum(JNIEnv *env, jobject self, jstring file)
{
	char *f = from_jstring(env, file);
	int n = f ? preset_count(f) : -1;
	free(f);
	return n;
}

JNIEXPORT jstring JNICALL Java_elreza_ClsDllCallmain_LoadOneBtnPreSet(JNIEnv *env, jobject self,
		jstring file, jint pos)
{
	char *f = from_jstring(env, file);
	char *text = f ? read_file(f) : NULL;
	char *line = text ? get_line(text, pos) : NULL;
	free(text);
	free(f);
	return to_jstring(env, line);
}

JNIEXPORT jstring JNICALL Java_elreza_ClsDllCallmain_LoadPreSetBaseFmt(JNIEnv *env, jobject self,
		jstring file)
{
	return file;
}

JNIEXPORT void JNICALL Java_elreza_ClsDllCallmain_DeleteBtnPreSet(JNIEnv *env, jobject self, jstring file)
{
	char *f = from_jstring(env, file);
	FILE *fp = f ? fopen(f, "wb") : NULL;
	if (fp != NULL)
		fclose(fp);
	free(f);
}

/* Appends one record: the values in parameter order, then zeros, 40 fields joined by '|'. */
JNIEXPORT void JNICALL Java_elreza_ClsDllCallmain_SaveOneBtnPreSet(JNIEnv *env, jobject self,
		jstring file, jstring title, jint type1, jstring db1, jstring db2, jstring db3,
		jstring label, jstring label_back, jint frame_color, jint font, jint font_size,
		jint pre_bt, jint pre_db, jint pre_label)
{
	jstring texts[7] = { title, NULL, db1, db2, db3, label, label_back };
	jint numbers[RECORD_VALUES] = { 0, type1, 0, 0, 0, 0, 0, frame_color, font, font_size,
		pre_bt, pre_db, pre_label };
	char *f = from_jstring(env, file), *s;
	FILE *fp = f ? fopen(f, "ab") : NULL;
	int i;
	if (fp == NULL) {
		free(f);
		return;
	}
	for (i = 0; i < RECORD_FIELDS; i++) {
		if (i > 0)
			fputc('|', fp);
		if (i < 7 && i != 1) {
			/* an empty string is written as one space, so that no field is empty */
			s = from_jstring(env, texts[i]);
			fputs(s && s[0] ? s : " ", fp);
			free(s);
		} else {
			fprintf(fp, "%d", i < RECORD_VALUES ? (int)numbers[i] : 0);
		}
	}
	fputs("\r\n", fp);
	fclose(fp);
	free(f);
}

JNIEXPORT jboolean JNICALL Java_elreza_ClsDllCallmain_IsDbsSetInFmt(JNIEnv *env, jobject self, jint num)
{
	char *text = read_db(num + 1);
	free(text);
	return text != NULL;
}

JNIEXPORT jint JNICALL Java_elreza_ClsDllCallmain_GetDBSDataNum(JNIEnv *env, jobject self)
{
	char *text = read_db(g_cur_db);
	char *names = text ? get_line(text, 0) : NULL;
	const char *c;
	int n = names ? 1 : 0;
	for (c = names; c && *c; c++)
		if (*c == ',')
			n++;
	free(names);
	free(text);
	return n;
}

JNIEXPORT jlong JNICALL Java_elreza_ClsDllCallmain_GetDBSItemNum(JNIEnv *env, jobject self)
{
	char *text = read_db(g_cur_db);
	int n = text ? count_lines(text) - 1 : 0;
	free(text);
	return n > 0 ? n : 0;
}

JNIEXPORT jstring JNICALL Java_elreza_ClsDllCallmain_GetDBSColumnNames(JNIEnv *env, jobject self, jint num)
{
	return to_jstring(env, db_field(0, num));
}

JNIEXPORT jstring JNICALL Java_elreza_ClsDllCallmain_GetDBSItemData(JNIEnv *env, jobject self,
		jint pos, jint col)
{
	return pos < 0 ? NULL : to_jstring(env, db_field(pos + 1, col));
}

/* The longest value of column num, in characters. */
JNIEXPORT jint JNICALL Java_elreza_ClsDllCallmain_GetDBSDataLen(JNIEnv *env, jobject self, jint num)
{
	char *text = read_db(g_cur_db);
	char *line, *field;
	const char *c;
	int row, len, longest = 0;
	for (row = 1; text && (line = get_line(text, row)) != NULL; row++) {
		field = get_field(line, num);
		len = 0;
		for (c = field; c && *c; c++)
			if ((*c & 0xC0) != 0x80)
				len++;
		if (len > longest)
			longest = len;
		free(field);
		free(line);
	}
	free(text);
	return longest;
}

JNIEXPORT jint JNICALL Java_elreza_ClsDllCallmain_GetCallCodeNo(JNIEnv *env, jobject self)
{
	char key[8];
	char *code;
	int n;
	sprintf(key, "CODE%d", g_cur_db);
	code = ini_get("DATABASE", key);
	n = code ? atoi(code) : 0;
	free(code);
	return n;
}

JNIEXPORT void JNICALL Java_elreza_ClsDllCallmain_ShowNonselectedErr(JNIEnv *env, jobject self)
{
	char *msg = ini_get("ERROR_MSG", "NONSELECTED");
	fprintf(stderr, "%s\n", msg ? msg : "");
	fflush(stderr);
	free(msg);
}
