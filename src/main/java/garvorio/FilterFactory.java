package garvorio;

import android.content.Context;

import com.daldato.optimizer.engine.antispam.AntiSpamDataSource;
import com.daldato.optimizer.engine.antispam.AntiSpamListenerRegistry;
import com.daldato.optimizer.engine.antispam.NumberListStore;
import com.daldato.optimizer.engine.antispam.SmsStore;

/**
 * Each subclass supplies one object per filter kind, built from the given context.
 */
public abstract class FilterFactory {
    public abstract AntiSpamListenerRegistry newCallFilter(Context context);

    public abstract SmsStore newSmsFilter(Context context);

    public abstract NumberListStore newKeywordFilter(Context context);

    public abstract AntiSpamDataSource newNumberFilter(Context context);
}
