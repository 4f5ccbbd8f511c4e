/*
 * Background thread that stores one server-returned label locally. A non-empty label text is saved
 * as a public name/number entry; an empty one stores the whole SpamNumberInfo as a phone label.
 */
package garvorio;

import android.content.Context;
import android.text.TextUtils;

import com.daldato.optimizer.engine.antispam.model.NameNumber;
import com.daldato.optimizer.engine.antispam.model.SpamNumberInfo;

/**
 * 将网络查询得到的号码标签存储到本地数据库。
 */
class PhoneLabelUploader extends Thread {

    private Context context;
    private SpamNumberInfo label;

    public PhoneLabelUploader(Context context, SpamNumberInfo label) {
        this.context = context;
        this.label = label;
    }

    @Override
    public void run() {
        String name = label.getLabel();
        if (!TextUtils.isEmpty(name)) {
            String number = label.getNumber();
            AntispamDatabase.getInstance(context).insertPublicLabel(NameNumber.of(number, name));
        } else {
            AntispamDatabase.getInstance(context).insertPhoneLabel(label);
        }
    }
}
