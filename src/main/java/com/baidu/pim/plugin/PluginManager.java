/*
 * Keeps the list of plugins in a plugins.xml file in the app's files directory, seeded from a
 * plugins.xml asset. On first use the singleton compares the asset's format version with the
 * stored file's version. If the file is absent it copies the asset; if the versions differ it
 * copies the asset again but carries over each old entry's enabled flag by feature name. The
 * parsed list and its enabled and disabled counts live in memory, and each later change adjusts
 * the counts and rewrites the whole file from that list. Callers read entries by position, by
 * feature name, or as sorted lists.
 */
package com.baidu.pim.plugin;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.tordarex.contacts.ContactsApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class PluginManager {
    /**
     * Set inside the constructor, so it already refers to this manager while syncFiles runs.
     */
    private static PluginManager instance;
    private List<PluginEntry> features = null;
    /**
     * syncFiles replaces this with the asset's version before any write, so files written later
     * carry the asset's version.
     */
    private int formatVersion = 2;
    private File file = null;
    /**
     * readFeatures resets and recounts both counts, and updateFeature adjusts them; the adapter
     * uses enabledCount to place the disabled header.
     */
    private int enabledCount = 0;
    private int disabledCount = 0;
    
    Context context;

    private PluginManager(Context context) {
        instance = this;
        this.context = context;
        // The single file that every read and write in this class uses.
        this.file = new File(this.context.getFilesDir().getAbsolutePath() + "//plugins.xml");
        syncFiles();
    }

    public static PluginManager getInstance() {
        if (instance == null) {
            instance = new PluginManager(ContactsApplication.getInstance().getAppContext());
        }
        return instance;
    }

    /**
     * Writes the root plugins element with the current formatVersion and one plugin element per
     * entry, with feature and order as attributes and the other fields as child elements. Any
     * exception is printed and the write is abandoned.
     */
    private void writeFeatures(List<PluginEntry> plugins) {
        try {
            FileOutputStream outputStream = new FileOutputStream(this.file);
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(outputStream, null);
            // The second argument marks the document as standalone.
            serializer.startDocument("UTF-8", Boolean.valueOf(true));
            serializer.startTag("", "plugins");
            serializer.attribute("", "version", String.valueOf(this.formatVersion));
            Iterator<PluginEntry> iterator = plugins.iterator();
            while (iterator.hasNext()) {
                PluginEntry plugin = iterator.next();
                serializer.startTag("", "plugin");
                serializer.attribute("", "feature", plugin.feature);
                serializer.attribute("", "order", String.valueOf(plugin.order));
                // These tag names must match the names readFeatures compares against.
                serializer.startTag("", "lable_res_id");
                serializer.text(plugin.labelResId);
                serializer.endTag("", "lable_res_id");
                serializer.startTag("", "icon_res_id");
                serializer.text(plugin.iconResId);
                serializer.endTag("", "icon_res_id");
                serializer.startTag("", "desc_res_id");
                serializer.text(plugin.descResId);
                serializer.endTag("", "desc_res_id");
                serializer.startTag("", "status");
                // Written as "true" or "false", which Boolean.parseBoolean reads back.
                serializer.text(String.valueOf(plugin.enabled));
                serializer.endTag("", "status");
                serializer.startTag("", "start_intent");
                serializer.text(plugin.startIntent);
                serializer.endTag("", "start_intent");
                serializer.endTag("", "plugin");
            }
            serializer.endTag("", "plugins");
            serializer.endDocument();
            outputStream.close();
        } catch (FileNotFoundException exception) {
            exception.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns the version attribute of the root plugins element, read from the asset when type is
     * 0 or from the stored file when type is 1. Returns 0 when the source cannot be opened or has
     * no version attribute.
     */
    private int readVersion(int type){
        XmlPullParser xmlPullParser = null;
        InputStream inputStream = null;
        int version = 0;
        if (type == 0) {
            try {
                inputStream = this.context.getResources().getAssets().open("plugins.xml");
            } catch(IOException e) {
                e.printStackTrace();
                return version;
            }
        } else if (type == 1) {
            try {
                inputStream = new FileInputStream(this.file);
            } catch (IOException e) {
                e.printStackTrace();
                return version;
            }
        }
            
        try {
            xmlPullParser = Xml.newPullParser();
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    inputStream.close();
                    break;
                }
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (xmlPullParser.getName().equalsIgnoreCase("plugins")) {
                            String versionText = xmlPullParser.getAttributeValue(null,
                                    "version");
                            if (versionText != null) {
                                // A non-numeric value throws NumberFormatException, which is
                                // caught below and leaves version at 0.
                                version = new Integer(versionText);
                            }
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return version;
    }
    
    /**
     * Runs once, from the constructor. Example: asset version 3, stored version 2. The stored
     * entries are read, the asset overwrites the file, and the new entries are read. Each new
     * entry whose feature matches an old one takes the old enabled flag, and the file is rewritten
     * only if some flag actually changed. With equal versions the stored file is read as it is.
     */
    private void syncFiles() {
        boolean syncted = false;
        try {
            formatVersion = readVersion(0);
            List<PluginEntry> oldPlugins = null;
            if (!this.file.exists()) {
                this.file.createNewFile();
                copyDefaultXml();
                Log.e("====", "1");
            } else {
                int oldVersion = readVersion(1);
                if (formatVersion != oldVersion) {
                    // Read before copyDefaultXml overwrites the file, so the user's flags survive
                    // the copy.
                    oldPlugins = readFeatures();
                    copyDefaultXml();
                    Log.e("====", "2");
                }
            }
            // readFeatures also resets enabledCount and disabledCount and recounts them from the
            // status values in the file just read. It returns null if parsing fails.
            this.features = readFeatures();
            if (oldPlugins != null) {
                for (PluginEntry newEntry : this.features) {
                    for (PluginEntry oldEntry :  oldPlugins) {
                        // Compares by reference first, so two null feature names also match, then
                        // with equals; unlike findFeature, this match is case-sensitive.
                        if (newEntry.feature == oldEntry.feature
                                || (newEntry.feature != null && newEntry.feature.equals(oldEntry.feature))) {
                            if (newEntry.enabled != oldEntry.enabled) {
                                newEntry.enabled = oldEntry.enabled;
                                syncted = true;
                            }
                        }
                    }
                }
                if (syncted){
                    writeFeatures(this.features);
                }
            }
            
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Copies the asset byte for byte over the stored file, reading 1 KB at a time until read
     * returns -1.
     */
    private void copyDefaultXml() throws IOException {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        byte[] buffer = new byte[1024];
        int passes = 0;
        int count;

            inputStream = this.context.getResources().getAssets().open("plugins.xml");
            fileOutputStream = new FileOutputStream(this.file);
            while (true) {
                passes++;
                count = inputStream.read(buffer);
                if (count == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, count);
            }
            inputStream.close();
            fileOutputStream.close();
    }
    
    /**
     * Streams the file with a pull parser. A plugin start tag creates an entry from its feature
     * and order attributes, the child tags fill the other fields, and the plugin end tag adds the
     * entry to the list. Child tags outside a plugin element are ignored because e is null. Any
     * exception during parsing, including a missing or non-numeric order, makes the whole result
     * null.
     */
    private List<PluginEntry> readFeatures() throws FileNotFoundException {
        this.disabledCount = 0;
        this.enabledCount = 0;
        InputStream inputStream = new FileInputStream(file);
        XmlPullParser parser = Xml.newPullParser();
        List<PluginEntry> plugins = null;
        PluginEntry e = null;
        try {
            String tagName;
            parser.setInput(inputStream, "UTF-8");
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // The list is created at START_DOCUMENT, the first event a fresh parser
                        // reports.
                        plugins = new ArrayList<PluginEntry>();
                        break;
                    case XmlPullParser.START_TAG:
                        tagName = parser.getName();
                        if (tagName.equalsIgnoreCase("plugin")) {
                            e = new PluginEntry(this);
                            e.feature = parser.getAttributeValue(null, "feature");
                            e.order = new Integer(parser.getAttributeValue(null, "order"));
                        } else if (e != null) {
                            if (tagName.equalsIgnoreCase("lable_res_id")) {
                                e.labelResId = parser.nextText();
                            } else if (tagName.equalsIgnoreCase("icon_res_id")) {
                                e.iconResId = parser.nextText();
                            } else if (tagName.equalsIgnoreCase("desc_res_id")) {
                                e.descResId = parser.nextText();
                            } else if (tagName.equalsIgnoreCase("status")) {
                                // Each status tag raises exactly one count, so the two counts add
                                // up to the number of status tags read.
                                e.enabled = Boolean.parseBoolean(parser.nextText());
                                if (e.enabled) {
                                    enabledCount++;
                                } else {
                                    disabledCount++;
                                }
                            } else if (tagName.equalsIgnoreCase("start_intent")) {
                                e.startIntent = parser.nextText();
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        tagName = parser.getName();
                        // Tag names compare ignoring case, so "Plugin" matches the lowercase
                        // plugin tag that the writer emits.
                        if (tagName.equalsIgnoreCase("Plugin") && e != null) {
                            plugins.add(e);
                            e = null;
                        }
                        break;
                }
            }
            inputStream.close();
        } catch (Exception e2) {
            e2.printStackTrace();
            plugins = null;
        }
        return plugins;
    }
    
    public PluginEntry getFeatureAt(int position) {
        // Negative positions give null; the index follows the list order left by the last sort.
        if(position < 0 || position > features.size()) {
            return null;
        } 
        return features.get(position);
    }

    public PluginEntry findFeature(String feature) {
        // Matches feature names ignoring case; the first match wins, and the result is null when
        // none matches.
        for (PluginEntry entry : features) {
            if (entry.feature.equalsIgnoreCase(feature)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Moves one unit between the two counts in the direction of the entry's new flag, so it
     * expects exactly one call per real change, as setEnabled makes. It then rewrites the whole
     * list to the file.
     */
    public void updateFeature(PluginEntry feature) {
        if (feature.enabled) {
            enabledCount ++;
            disabledCount --;
        } else {
            enabledCount --;
            disabledCount ++;
        }
        writeFeatures(features);
    }

    public List<PluginEntry> getSortedFeatures() {
        // Sorts the shared list in place with PluginEntry.compareTo, so every holder of this list,
        // and getFeatureAt, sees the new order.
        Collections.sort(features);
        return features;
    }
    
    /**
     * Unknown names give false.
     */
    public boolean isEnabled(String feature) {
        for(PluginEntry entry : features) {
            if (entry.feature.equalsIgnoreCase(feature)) {
                return entry.enabled;
            }
        }
        return false;
    }

    /**
     * Returns a new list holding only the enabled entries, sorted by order, and leaves the shared
     * list's order unchanged. Returns null if the list failed to load.
     */
    public List<PluginEntry> getEnabledFeatures() {
        if (features == null) {
            return null;
        }
        List<PluginEntry> result = new ArrayList<PluginEntry>();
        for(PluginEntry entry : features) {
            if (entry.enabled) {
                result.add(entry);
            }
        }
        Collections.sort(result);
        return result;
    }

    int getEnabledCount() {
        return this.enabledCount;
    }

}
