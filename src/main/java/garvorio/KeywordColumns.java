/*
 * The INDEX_ constants are positions in PROJECTION, so reordering the array requires updating
 * them. INDEX_NUMBER reads the "word" column.
 */
package garvorio;

/**
 * The columns of the keyword table as CallNumberRecord reads them: the word is the number or
 * keyword.
 */
public final class KeywordColumns {

    public static final String[] PROJECTION = {
            "_id", "word", "type", "remark", "style"
    };

    public static final int INDEX_ID = 0;

    public static final int INDEX_NUMBER = 1;

    public static final int INDEX_TYPE = 2;

    public static final int INDEX_REMARK = 3;

    public static final int INDEX_STYLE = 4;
}
