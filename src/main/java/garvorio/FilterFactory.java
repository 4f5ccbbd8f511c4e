/*
 * Abstract factory through which a subclass supplies, for a given Context, the antispam listener
 * registry, SMS store, number-list store and data source.
 */
package garvorio;

import android.content.Context;

import com.daldato.optimizer.engine.antispam.AntiSpamDataSource;
import com.daldato.optimizer.engine.antispam.AntiSpamListenerRegistry;
import com.daldato.optimizer.engine.antispam.NumberListStore;
import com.daldato.optimizer.engine.antispam.SmsStore;

public abstract class FilterFactory {
    public abstract AntiSpamListenerRegistry newListenerRegistry(Context context);

    public abstract SmsStore newSmsFilter(Context context);

    public abstract NumberListStore newLabelStore(Context context);

    public abstract AntiSpamDataSource newDataSource(Context context);
}
