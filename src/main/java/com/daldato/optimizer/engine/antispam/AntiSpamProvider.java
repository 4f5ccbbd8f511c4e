/*
 * Factory singleton for the anti-spam components: each method returns the shared instance of a
 * garvorio manager for the given context, typed as one of this package's interfaces. Callers get
 * the provider through getInstance.
 */
package com.daldato.optimizer.engine.antispam;

import android.content.Context;

import garvorio.AntiSpamDataProvider;
import garvorio.AntiSpamPhoneLabelManager;
import garvorio.AntiSpamSmsManager;
import garvorio.FilterFactory;
import garvorio.PhoneLabelUpdateManager;

public class AntiSpamProvider extends FilterFactory {
    private static AntiSpamProvider instance;

    private AntiSpamProvider() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still end up with a single provider.
     */
    public static synchronized AntiSpamProvider getInstance() {
        if (instance == null) {
            instance = new AntiSpamProvider();
        }
        return instance;
    }

    @Override
    public SmsStore newSmsFilter(Context context) {
        return AntiSpamSmsManager.getInstance(context);
    }

    @Override
    public NumberListStore newLabelStore(Context context) {
        return AntiSpamPhoneLabelManager.getInstance(context);
    }

    @Override
    public AntiSpamDataSource newDataSource(Context context) {
        return AntiSpamDataProvider.getInstance(context);
    }

    @Override
    public AntiSpamListenerRegistry newListenerRegistry(Context context) {
        // The phone label update manager also serves as the listener registry.
        return PhoneLabelUpdateManager.getInstance(context);
    }
}
