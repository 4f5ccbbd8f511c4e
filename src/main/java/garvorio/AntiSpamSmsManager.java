/*
 * Decides whether an incoming SMS is blocked and records blocked or moved messages in
 * AntispamDatabase. filterSms reads one of two sets of block switches from AntiSpamSettings,
 * depending on whether AntiSpamUtil.shouldBlockNow reports a timed block. It then applies the
 * whitelist, blacklist, contact, stranger and smart checks in that order. A hit goes through
 * blockSms, which stores the message, notifies the listener and may report it. initialize sets up
 * the cloud data source, the keyword classifier and the daily update alarms. A cached unread count
 * and the classifier instance are held in static fields shared across calls.
 */
package garvorio;

import android.content.Context;

import com.daldato.optimizer.engine.antispam.AntiSpamDataSource;
import com.daldato.optimizer.engine.antispam.AntiSpamSettings;
import com.daldato.optimizer.engine.antispam.PhoneNumberHelper;
import com.daldato.optimizer.engine.antispam.SmsEventListener;
import com.daldato.optimizer.engine.antispam.SmsStore;
import com.daldato.optimizer.engine.antispam.model.SmsInMessage;
import com.daldato.optimizer.engine.antispam.model.SpamSmsInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Sms Store Manager.
 */
public class AntiSpamSmsManager implements SmsStore {

    private static final boolean DEBUG = EngineConfig.debugMode;

    private static AntiSpamSmsManager instance;

    private String lastAddress = null;

    private Context context;

    private SmsEventListener listener;

    private long lastSmsId = -1;

    private static long lastCheckTime = 0;

    /**
     * Cached unread count, where -1 means stale; recordBlockedSms resets it so the next countSms
     * queries the database again.
     */
    private static int cachedSmsCount = -1;

    private static SpamClassifier keywordEngine = null;

    private AntiSpamSmsManager(Context context) {
        this.context = context;
    }

    /**
     * Looks up one message by id in read-only mode and returns the first row, or null when nothing
     * matches.
     */
    private SmsInMessage getLatestSms(long messageId) {
        boolean readOnly = true;
        ArrayList<SmsInMessage> messages =
                AntispamDatabase.getInstance(context).querySmsMessages(0, messageId, null, 0,
                        readOnly);
        if (!messages.isEmpty()) {
            return messages.get(0);
        }
        return null;
    }

    public static synchronized AntiSpamSmsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AntiSpamSmsManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Copies the message into the antispam store, then calls deleteSms for the same id only if the
     * insert returned a row id other than -1, so a failed insert leaves the original untouched.
     * Returns true only when the delete removed at least one row.
     */
    private boolean saveSmsRecord(long messageId, String category) {
        SmsInMessage message = getLatestSms(messageId);
        boolean success = false;
        if (message != null) {
            long rowId = AntispamDatabase.getInstance(context).insertSms(message.address,
                    message.body, message.date, 0,
                    category, System.currentTimeMillis(),
                    AntiSpamUtil.findName(context, message.address), true, true);
            if (rowId != -1L) {
                int count =
                        AntispamDatabase.getInstance(context).deleteSms(messageId, null);
                success = count > 0;
            }
        }
        return success;
    }

    /**
     * An IOException from data source setup is swallowed, so the classifier and profiles are still
     * loaded. The 86400000 ms (24 h) alarms for profiles and keywords are scheduled only when the
     * anti-spam module is enabled.
     */
    public static void initialize(Context cx) {
        AntiSpamDataSource dataSource;
        try {
            dataSource = AntiSpamDataProvider.getInstance();
            dataSource.initialize(cx);
        } catch (IOException e) {
            // Do nothing
        }

        getKeywordEngine(cx);
        AntiSpamUtil.reloadProfiles(cx);
        if (ModuleRegistry.isModuleEnabled(ModuleId.MODULE_ID_ANTI_SPAM)) {
            long interval = 86400000L;
            AntiSpamProfilesUpdateManager.getInstance(cx).scheduleUpdate(interval);
            AntiSpamKeywordsUpdateManager.getInstance(cx).scheduleUpdate(interval);
        }
    }

    /**
     * Creates the NaiveBayesSpamFilter reference once and keeps it in a static field under the
     * class lock.
     */
    private static final synchronized SpamClassifier getKeywordEngine(Context cx) {
        if (keywordEngine == null) {
            keywordEngine = NaiveBayesSpamFilter.getInstance(cx);
        }
        return keywordEngine;
    }

    /**
     * Messages with a null address are not stored. The received time is passed in both time
     * positions of insertSms, and the count cache is cleared before the insert.
     */
    private void recordBlockedSms(SpamSmsInfo spamInfo) {
        String address = spamInfo.numberInfo.address;
        String body = spamInfo.numberInfo.body;
        long time = spamInfo.numberInfo.date;
        int reason = spamInfo.reason;
        if (address != null) {
            cachedSmsCount = -1;
            AntispamDatabase.getInstance(context).insertSms(address.trim(), body,
                    time, reason, null, time,
                    AntiSpamUtil.findName(context, address), false, false);
        }
    }

    @Override
    public int countSms() {
        if (cachedSmsCount < 0) {
            cachedSmsCount = AntispamDatabase.getInstance(context).countUnread();
        }
        return cachedSmsCount;
    }

    /**
     * Runs the keyword classifier on the body only when the cloud source has no label for the
     * address and AntiSpamDataProvider reports itself ready. In every other case, including when a
     * label exists, it returns a result of 3 with reason 53 without looking at the body.
     */
    @Override
    public SpamSmsInfo findSms(String address, String body) {
        AntiSpamDataSource cloudProvider = AntiSpamDataProvider.getInstance();
        String category = cloudProvider.getLabel(address);
        int spam;
        int reason;
        if (category == null && AntiSpamDataProvider.isReady()) {
            return getKeywordEngine(context).classify(address, body);
        }
        spam = 3;
        reason = 53;
        return new SpamSmsInfo(spam, reason);
    }

    /**
     * Null or empty input returns before anything is reported. A report row is inserted only for
     * messages that saveSmsRecord actually moved, and reportRecords then runs once after the loop.
     */
    @Override
    public void saveSms(List<SmsInMessage> messages) {
        if ((messages != null) && (!messages.isEmpty())) {
            for (SmsInMessage message : messages) {
                boolean hasSaved = saveSmsRecord(message.id, null);
                if (hasSaved) {
                    SmsRecord sr = new SmsRecord(message);
                    AntispamDatabase.getInstance(context).insertSmsReport(sr);
                }
            }
        } else {
            return;
        }
        AntiSpamReporter.reportRecords(context, null, null);
    }

    /**
     * The alarm is cancelled first, so a disabled switch or zero hours leaves no alarm. The stored
     * interval is the one that AntiSpamKeywordsUpdateManager.updateIfNeeded reads later. Example:
     * 24 hours gives 86400000 ms.
     */
    @Override
    public void setAutoUpdate(boolean enabled, int intervalHours) {
        AntiSpamPrefs.getInstance(context).setEnableAutoUpdateKeywords(enabled);
        AntiSpamKeywordsUpdateManager.getInstance(context).scheduleUpdateAlarm();
        if (enabled && intervalHours > 0) {
            long intervalMs = intervalHours * 3600000L;
            AntiSpamKeywordsUpdateManager.getInstance(context).scheduleUpdate(intervalMs);
            DbConfigStore.setAntispamKeywordsUpdateInterval(context, intervalMs);
        }
    }

    /**
     * Returns true when the message was blocked, and every blocking branch sets spamInfo.reason
     * before calling blockSms. The order matters. A whitelist match returns false before any other
     * check. A blacklist hit blocks even known numbers. Known numbers skip the stranger and smart
     * checks and are blocked only when contact blocking is on.
     */
    public boolean filterSms(SpamSmsInfo spamInfo) {
        boolean isSmartBlock = false;
        boolean isBlackList = false;
        boolean isWhiteList = false;
        boolean isStranger = false;
        boolean isContact = false;

        // The current time decides which settings apply; the getters ending in 2 are used while
        // shouldBlockNow is true.
        GregorianCalendar now = new GregorianCalendar();
        if (AntiSpamUtil.shouldBlockNow(context, now)) {
            isSmartBlock = AntiSpamSettings.getInstance(context).isSmartBlock2();
            isBlackList = AntiSpamSettings.getInstance(context).isBlacklistBlock2();
            isWhiteList = AntiSpamSettings.getInstance(context).isWhitelistDischarge2();
            isStranger = AntiSpamSettings.getInstance(context).isStrangerBlock2();
            isContact = AntiSpamSettings.getInstance(context).isContactBlock2();
            if (DEBUG) {
                EngineLog.warn("AntiSpamSmsMangerImpl", "timer block");
            }
        } else {
            isSmartBlock = AntiSpamSettings.getInstance(context).isSmartBlock();
            isBlackList = AntiSpamSettings.getInstance(context).isBlacklistBlock();
            isWhiteList = AntiSpamSettings.getInstance(context).isWhitelistDischarge();
            isStranger = AntiSpamSettings.getInstance(context).isStrangerBlock();
            isContact = AntiSpamSettings.getInstance(context).isContactBlock();
            if (DEBUG) {
                EngineLog.warn("AntiSpamSmsMangerImpl", "normal block");
            }
        }

        String address = spamInfo.numberInfo.address;
        String body = spamInfo.numberInfo.body;
        String strippedAddress = PhoneNumberHelper.normalizeNumber(address);

        boolean knownNumber = false;

        if (DEBUG) {
            EngineLog.warn("AntiSpamSmsMangerImpl", "isSmartBlock:" + isSmartBlock + "\nisBlackList:"
                    + isBlackList + "\nisWhiteList:" + isWhiteList + "\nisStranger:" + isStranger
                    + "\nisContact:" + isContact
                    + "\naddress:" + address + "\nstrippedAddress:" + strippedAddress);
        }

        if (isWhiteList && KeywordStore.isKeywordAllowed(address)) {
            return false;
        } else {
            // Both the raw and the normalized address are tried, and a match on either one marks
            // the sender as known.
            if (AntiSpamUtil.isKnownNumber(context, address)
                    || AntiSpamUtil.isKnownNumber(context, strippedAddress)) {
                knownNumber = true;
            }
        }

        if (isBlackList && (KeywordStore.isKeywordFlagged(address)
                            || KeywordStore.isNumberFlagged(address))) {
            spamInfo.reason = 55;
            blockSms(spamInfo);
            return true;
        } else if (knownNumber) {
            if (isContact) {
                spamInfo.reason = 56;
                blockSms(spamInfo);
                return true;
            }
        } else {
            if (isStranger && !knownNumber) {
                spamInfo.reason = 57;
                blockSms(spamInfo);
                return true;
            }
            // Smart blocking classifies the normalized address and blocks only when spamResult is
            // 1, copying the classifier's reason into spamInfo.
            if (isSmartBlock) {
                SpamSmsInfo spamSmsInfo = findSms(strippedAddress, body);
                if (DEBUG) {
                    EngineLog.debug("AntiSpamSmsMangerImpl", "spamInfo:[isSpam="
                            + spamSmsInfo.spamResult + ",reason=" + spamSmsInfo.reason + "]");
                }
                if (spamSmsInfo.spamResult == 1) {
                    spamInfo.reason = spamSmsInfo.reason;
                    blockSms(spamInfo);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Ignores null info or info with null numberInfo. The block is stored before the listener is
     * told about it. Only reasons accepted by AntiSpamUtil.isSpecialCode are also reported, as a
     * record of type 5, and only once EngineConfig reports it is initialized.
     */
    public void blockSms(SpamSmsInfo spamSmsInfo) {
        if ((spamSmsInfo == null) || (spamSmsInfo.numberInfo == null)) {
            return;
        }
        recordBlockedSms(spamSmsInfo);
        if (listener != null) {
            listener.onSmsReceived(spamSmsInfo);
        }
        if (AntiSpamUtil.isSpecialCode(spamSmsInfo.reason)) {
            SmsRecord smsEntry = new SmsRecord();
            smsEntry.address = spamSmsInfo.numberInfo.address;
            smsEntry.body = spamSmsInfo.numberInfo.body;
            smsEntry.date = spamSmsInfo.numberInfo.date;
            smsEntry.type = 5;

            if (EngineConfig.getInstance(context).isInitialized()) {
                AntiSpamReporter.reportRecords(context, smsEntry, null);
            }
        }
    }

}
