/*
 * Projects all five upload_report columns, with idx placed second.
 */
package garvorio;

import android.provider.BaseColumns;

/**
 * 用于上报用户号码标识的合约
 */
public final class UploadReportContract implements BaseColumns {
    public static final String[] PROJECTION = {
            "_id", "idx", "number", "label", "type"
    };
}
