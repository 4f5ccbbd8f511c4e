/*
 * Loads the profile from the app's profile.xml, copying a bundled asset first if the file is
 * absent. It parses server XML responses into a queue of response types, and replaces and persists
 * the profile when a response of type 3 arrives. parse builds the XmlParser that
 * parseGlobalSettings and collectTasks both query, and parseResponseTypes then walks each Task's
 * Header. A profile swap applies changes from the old profile to the new, clears the old, saves
 * the new and records its version, all under one lock. One instance is shared through getInstance.
 */
package com.baidu.yi.sdk.ubc.profile;

import android.content.Context;
import android.content.res.AssetManager;

import com.baidu.yi.sdk.ubc.database.MetricStore;
import com.baidu.yi.sdk.ubc.upload.Metric;
import com.baidu.yi.sdk.ubc.util.Logger;
import com.baidu.yi.sdk.ubc.util.UbcPreferences;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * <p>This class loads, updates and stores the profile.</p>
 * 
 */
public class ProfileManager {
	
	private static final String TAG = ProfileManager.class.getSimpleName();
	
	private Context context;
	/**
	 * Response types from the last parse; null before the first parse and after a parse that
	 * failed before the queue was assigned.
	 */
	private Queue<Integer> taskQueue = null;
	private XmlParser xmlParser = null;
	/**
	 * Guards the profile swap in parseUpdateProfileResponse.
	 */
	private Object lock = new Object();
	private Profile profile = null;
	private UbcPreferences settings = null;
	private MetricStore updater = null;
	
	private static ProfileManager instance;
        
	/**
	 * The profile is read from disk here, once per instance. An IOException is only logged and
	 * leaves profile null, which makes isValidMetric return false.
	 */
	private ProfileManager(Context context, UbcPreferences settings, MetricStore updater) {
		this.context = context;
		this.settings = settings;
		this.updater = updater;
		try {
			if (this.context != null) {
				loadProfile();		//load profile
			} else {
				Logger.error(TAG, "Cannot get server context");
			}
		} catch (IOException e) {
			Logger.debug(TAG, "IOException" + e.getMessage());
		}
		Logger.debug(TAG, "ProfileManager created");
	}
	
	/**
	 * Radix 10 parses the string as is. Radix 16 first strips every character that is neither a
	 * digit nor a-f/A-F, so "0x0000ab12" becomes "00000ab12" and parses to 0xab12. Other radixes
	 * and null input give 0. A non-numeric string, or a hex value above 0x7fffffff, throws
	 * NumberFormatException.
	 */
	private static int parseIntWithRadix(String s, int radix) {
		int n = 0;
		if (s != null) {
			if (10 == radix) {
				n = Integer.parseInt(s);
			} else if (16 == radix) {
				n = Integer.parseInt(s.replaceAll("[\\D&&[^a-fA-F]]", ""), 16);
			}
		}
		return n;
	}

	/**
	 * Only the first call's arguments are used; later calls return that instance and ignore
	 * theirs.
	 */
	public static ProfileManager getInstance(Context context, UbcPreferences settings, MetricStore updater) {
		if (instance == null) {
			instance = new ProfileManager(context, settings, updater);
		}
		return instance;
	}

	/**
	 * Drains taskList. For each Task, every ResponseType under a direct Header child is queued in
	 * the order found, and type 3 also runs parseUpdateProfileResponse on the whole Task node. A
	 * non-numeric ResponseType throws NumberFormatException, which parse catches.
	 */
	private Queue<Integer> parseResponseTypes(Queue<Node> taskList) {
		Queue<Integer> responseTypeList = new LinkedList<Integer>();
		while(true){
			Node node = taskList.poll();
			if(node==null){
				break;
			}
			NodeList nodeList = node.getChildNodes();
			if(nodeList == null) {
				Logger.error(TAG, "node list is null");
				continue;
			}
			for(int i=0; i<nodeList.getLength(); i++){
				Node n = nodeList.item(i);
				String nodeName = getNodeName(n);
				if(nodeName == null){
					continue;
				} else if(nodeName.equalsIgnoreCase("Header")) {
					NodeList nl = n.getChildNodes();
					if(nl == null) {
						Logger.error(TAG, "node list is null");
						continue;
					}
					for(int j=0; j<nl.getLength(); j++){
						Node nn = nl.item(j);
						String name = getNodeName(nn);
						if(name == null) {
							continue;
						} else if(name.equalsIgnoreCase("ResponseType")) {
							String typeString = getNodeText(nn);
							if(null != typeString) {
								int responseType = Integer.parseInt(typeString);
								Logger.debug(TAG, "ResponseType = " + responseType);
								responseTypeList.offer(responseType);
								// Only type 3 has a handler; other values are still queued above
								// before being logged.
								switch(responseType){
								case 3:
									parseUpdateProfileResponse(node);
									Logger.debug(TAG, "parseUpdateProfileResponse()");
									break;
								default:
									Logger.error(TAG, "Invalid task type - " + responseType);
									break;
								}
							}
						}
					}
				}
			}
		}
		return responseTypeList;
	}
	
	/**
	 * setCapacities needs both profiles' metrics, which is why the caller clears the old profile
	 * only after this returns.
	 */
	private void applyProfileChange(Profile oldProfile, Profile newProfile) {
		if(null == newProfile) {
			Logger.error(TAG, "newProfile is null");
			return;
		}
		if(oldProfile!=null){
			Logger.debug(TAG, "current profile contains:");
			for(long metid : oldProfile.getMetrics().keySet()){
				Logger.debug(TAG, String.format("metric : 0x%08x", metid));
			}
			updater.setCapacities(oldProfile, newProfile);
		}
		
		// The stored "mft" value is the threshold times 1024, e.g. a threshold of 4 is stored as
		// 4096.
		if(this.settings.getInt("mft") != newProfile.getFlowThreshold()) {
			this.settings.putInt("mft", newProfile.getFlowThreshold() * 1024);
			Logger.debug(TAG, "update net throughput threshold " + newProfile.getFlowThreshold() * 1024);
		}
	}
	
	/**
	 * parse UPDATE PROFILE RESPONSE task
	 * @param node
	 * @return true if parse profile successfully
	 */
	private boolean parseUpdateProfileResponse(Node node){
		// Builds a fresh Profile from the Task's Body and swaps it in. A missing ProfileVersion
		// leaves the version at 0, and a missing FlowThreshold keeps the default of 1024. Returns
		// false only for a null node or a null child list.
		if(null == node) {
			Logger.error(TAG, "parameter is null");
			return false;
		}
		
		Metric metric = null;
		Profile newProfile = new Profile();
		int newProfileVersion=0;
		NodeList nodeList = node.getChildNodes();
		if(nodeList == null) {
			Logger.error(TAG, "node list is null");
			return false;
		}
		
		for(int i=0; i<nodeList.getLength(); i++){
			Node n = nodeList.item(i);
			String nodeName = getNodeName(n);
			if(nodeName == null){
				continue;
			} else if(nodeName.equalsIgnoreCase("Body")) {
				NodeList nl = n.getChildNodes();
				if(nl == null) {
					Logger.error(TAG, "node list is null");
					continue;
				}

				for(int j=0; j<nl.getLength(); j++){
					Node nn = nl.item(j);
					String name = getNodeName(nn);
					if(name == null) {
						continue;
					}
					if (name.equalsIgnoreCase("ProfileVersion")) {
						if (nn.hasChildNodes()) {
							// Only the first child's value is read, so the version must be the
							// element's leading text.
							String ver = nn.getFirstChild().getNodeValue();
							if (null != ver) {
								try {
									newProfileVersion = Integer.parseInt(ver);
									Logger.debug(TAG, "profile version is " + ver);
								} catch (NumberFormatException e) {
									Logger.debug(TAG,"profile version is eorro!"+ver);
								}
							}
						}
					} else if(name.equalsIgnoreCase("Settings")) {
						NodeList sl = nn.getChildNodes();
						if(sl == null) {
							Logger.error(TAG, "node list is null");
							continue;
						}
						for (int t = 0; t<sl.getLength(); t++){
							Node st = sl.item(t);
							String ln = getNodeName(st);
							if(ln == null) {
								continue;
							}
							if(ln.equalsIgnoreCase("FlowThreshold")) {
								String v = getNodeText(st);
								if(null != v) {
									// Unlike the version above, a non-numeric FlowThreshold is not
									// caught here and throws NumberFormatException up to parse.
									newProfile.setFlowThreshold(Integer.parseInt(v));
								}
							}
						}
					} else if(name.equalsIgnoreCase("Metric")) {
						metric = parseMetric(nn);
						if(metric != null) {
							Logger.debug(TAG, "add metric " + String.format("0x%08x", metric.id));
							newProfile.addMetric(metric);
						} else {
							Logger.error(TAG, "<Metric/> found");
						}
					}
				}
			}
		}
		
		// Order matters: changes are applied before the old map is cleared. Anyone still holding
		// the old Profile from getProfile then sees an empty map, so its getCapacity falls back to
		// 1000.
		synchronized(lock) {
			Logger.debug(TAG, "start to re-organize metric items");
			applyProfileChange(profile, newProfile);
			if(profile!=null){
				profile.clear();
			}
			profile=newProfile;
			profile.setEnabled(true);
			Logger.debug(TAG, "start to save updated profile");
			saveProfile();
			// The version is stored whatever saveProfile returns.
			this.settings.putInt("pv", newProfileVersion);
			return true;
		}
	}
	
	/**
	 * Parse one UbcMetric
	 * @param node
	 * @return one valid UbcMetric
	 */
	private Metric parseMetric(Node node) {
		// Returns a Metric for any non-null node, even one with no recognized children, so
		// callers' null checks only catch a null node. MetricId is read as hex, Weight and MaxItem
		// as decimal.
		if(null == node) {
			Logger.debug(TAG, "parameter is null");
			return null;
		}
		Metric metric =null;
		metric = new Metric();
		NodeList nodeList = node.getChildNodes();
		if(nodeList == null) {
			Logger.error(TAG, "node list is null");
			return metric;
		}

		for(int i=0; i<nodeList.getLength(); i++){
			Node n = nodeList.item(i);
			String nodeName = getNodeName(n);	//check for nullness
			if(nodeName == null || n.getNodeType()==Node.TEXT_NODE){
				continue;
			}
			if(nodeName.equalsIgnoreCase("MetricId")) {
				String metricId = getNodeText(n);
				if (null != metricId) {
					metric.id = parseIntWithRadix(metricId, 16);
				}
			} else if(nodeName.equalsIgnoreCase("Weight")) {
				String weight = getNodeText(n);
				if (null != weight) {
					metric.weight = parseIntWithRadix(weight, 10);
				}
			} else if(nodeName.equalsIgnoreCase("MaxItem")) {
				String maxItem = getNodeText(n);
				if (null != maxItem) {
					metric.maxItem = parseIntWithRadix(maxItem, 10);
					// A zero or negative MaxItem means unlimited here. For example, 0 becomes
					// Integer.MAX_VALUE, which Profile.getCapacity then caps at 1000.
					if(metric.maxItem <= 0) {
						metric.maxItem = Integer.MAX_VALUE;
					}
				}
			}
		}
		return metric;
	}
	
	private String getNodeName(Node node) {
		if(null == node) {
			Logger.error(TAG, "node is null");
		}
		String name = node.getNodeName();
		if(null == name) {
			Logger.error(TAG, "node name is null");
		}
		return name;
	}

	/**
	 * Only the first GlobalSettings element is examined, and its Register value is parsed and
	 * logged but not stored. The stream is only checked for null, because the nodes come from
	 * xmlParser.
	 */
	private void parseGlobalSettings(InputStream is) {
		Logger.debug(TAG, "enter parseGlobalSettings");

		if(null == is) {
			Logger.error(TAG, "parameter is null");
		} else {
			NodeList nodeList = xmlParser.findNodes("GlobalSettings");
			if (null == nodeList) {
				Logger.debug(TAG, "no global settings at this time");
				return;
			}
			
			Logger.debug(TAG, nodeList.getLength() +" items in GlobalSettings");
			if(nodeList.getLength() == 0) {
				Logger.debug(TAG, "no GlobalSettings in this response");
			} else {
				NodeList gsList = nodeList.item(0).getChildNodes();
				if(null == gsList) {
					Logger.error(TAG, "no settings in <GlobalSettings>");
					return;
				}
				
				for (int i = 0; i < gsList.getLength(); i++) {
					Node gsNode = gsList.item(i);
					String nodeName = getNodeName(gsNode);
					if(nodeName == null){
						continue;
					}else if(nodeName.equalsIgnoreCase("Register")) {
						String text = getNodeText(gsNode);
						if(null != text) {
							// Non-numeric Register text throws NumberFormatException, which parse
							// catches.
							int register = Integer.parseInt(text);
							Logger.debug(TAG, "Register status: " + register);
						}
					} else {
						continue;
					}
				}
				Logger.debug(TAG, "leave parseGlobalSettings");
			}
		}
	}
	
	/**
	 * Writes the current profile as XML: Settings/FlowThreshold, one Metric per map entry, then
	 * EnableFlag. MetricId is written as "0x%08x", which parseIntWithRadix reads back by stripping
	 * the x. MetricType is written, but parseMetric does not read it.
	 */
	private boolean saveProfile() {
		if (profile == null) {
			Logger.debug(TAG, "profile instance is empty");
			return false;
		}
		Document doc = null;
		try {
			doc = XmlParser.newDocument();
			Element profile_e = XmlParser.createElement(doc, "Profile");
			// create settings
			Element setting_e = XmlParser.createElement(doc, "Settings");
			XmlParser.appendTextElement(setting_e, "FlowThreshold",
					String.valueOf(profile.getFlowThreshold()), doc);
			XmlParser.appendChild(profile_e, setting_e);
			// create metrics
			Element metric_e = null;
			HashMap<Long, Metric> metric_map = profile.getMetrics();
			for (Metric m : metric_map.values()) {
				metric_e = XmlParser.createElement(doc, "Metric");
				XmlParser.appendTextElement(metric_e, "MetricId",
						String.format("0x%08x", m.id), doc);
				XmlParser.appendTextElement(metric_e, "MetricType",
						String.valueOf(m.type), doc);
				XmlParser.appendTextElement(metric_e, "Weight",
						String.valueOf(m.weight), doc);
				XmlParser.appendTextElement(metric_e, "MaxItem",
						String.valueOf(m.maxItem), doc);
				XmlParser.appendChild(profile_e, metric_e);
			}
			XmlParser.appendTextElement(profile_e, "EnableFlag",
					profile.isEnabled() ? "true" : "false", doc);
			XmlParser.appendRoot(doc, profile_e);
		} catch (ParserConfigurationException e) {
			Logger.debug(TAG, "ParserConfigurationException" + e.getMessage());
			return false;
		}
		if (null != doc) {
			try {
				// write to a temporary file first, then rename it over the profile
				File sw_f = this.context.getFileStreamPath("tmp_profile.xml");
				XmlParser.writeDocument(sw_f, doc);
				File profile_f = this.context.getFileStreamPath("profile.xml");
				// A TransformerException returns before this point, leaving the previous
				// profile.xml untouched. If the rename fails, the temporary file is deleted below
				// and true is still returned.
				if (!sw_f.renameTo(profile_f)) {
					Logger.error(TAG, "Could not rename "+sw_f.getName()+" to "+profile_f.getName()+"!!!");
				}
				if (sw_f.exists()) {
					sw_f.delete();
				}
			} catch (TransformerException e) {
				Logger.debug(TAG, "TransformerException" + e.getMessage());
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Returns the value of the first child only. An empty element gives null, and for mixed
	 * content only the leading text is returned (or null if an element comes first).
	 */
	private String getNodeText(Node node) {
		String nodeName = node.getNodeName();
		String text = null;
		if (!node.hasChildNodes()) {
			Logger.debug(TAG, String.format("<%s/> found", nodeName));
		} else {
			text = node.getFirstChild().getNodeValue();
			if(null == text) {
				Logger.debug(TAG, String.format("<%s/> found", nodeName));
			}
		}
		return text;
	}

	/**
	 * Collects every Task element anywhere in the parsed document, in document order; the stream
	 * argument is not read.
	 */
	private Queue<Node> collectTasks(InputStream is){
		Queue<Node> taskResult = new LinkedList<Node>();
		NodeList taskNodeList = xmlParser.findNodes("Task");
		if (null == taskNodeList) {
			Logger.error(TAG, "<Task> not found");
			return taskResult;
		}
		Logger.debug(TAG, "task number of xml is " + taskNodeList.getLength());
		if (taskNodeList.getLength() <= 0){	//found nothing
			return taskResult;
		}
		for (int i = 0; i < taskNodeList.getLength(); ++i) {
			Node n = taskNodeList.item(i);
			String nodeName = getNodeName(n);
			if(nodeName != null && nodeName.equalsIgnoreCase("Task")) {
				taskResult.offer(n);
			}
		}
		return taskResult;
	}

	/**
	 * If profile.xml is missing, it is first copied from the ubcprofile.xml asset. If reading then
	 * returns null, the current profile is kept.
	 */
	private void loadProfile() throws IOException {
		File profile_f = this.context.getFileStreamPath("profile.xml");
		if (!profile_f.exists()) {
			copyDefaultProfile();
		}
		Profile new_profile = readProfile(new FileInputStream(this.context.getFileStreamPath("profile.xml")));
		if (new_profile != null) {
			Logger.debug(TAG, "preconfig profile loaded successfully");
			if (profile != null) {
				profile.clear();
			}
			profile = new_profile;
		} else {
			Logger.error(TAG, "preconfig profile loaded failed!!");
		}
	}

	/**
	 * Copies in 512-byte chunks and closes each opened stream in finally, even when opening or
	 * reading throws.
	 */
	private void copyDefaultProfile() throws IOException {
		BufferedInputStream bufferedInputStream = null;
		InputStream inStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			final Context appContext = this.context;
			final AssetManager assets = appContext.getAssets();
			inStream = assets.open("ubcprofile.xml");
			bufferedInputStream = new BufferedInputStream(inStream);

			final File profile = appContext.getFileStreamPath("profile.xml");
			fileOutputStream = new FileOutputStream(profile);

			final byte[] b = new byte[512];
			int length;

			while ((length = bufferedInputStream.read(b)) != -1) {
				fileOutputStream.write(b, 0, length);
			}
			fileOutputStream.flush();
		} finally {
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
			if (bufferedInputStream != null) {
				bufferedInputStream.close();
			}
			if (inStream != null) {
				inStream.close();
			}
		}
	}
	/**
	 * read xml to profile
	 * 
	 * @param is
	 * @return Profile, or null if it could not be read
	 */
	public Profile readProfile(InputStream is){
		// Starts from a default Profile, so a missing Settings or EnableFlag keeps the defaults of
		// 1024 and enabled. Returns null when the XML cannot be parsed or has no Profile element.
		// A non-numeric FlowThreshold throws NumberFormatException instead.
		Profile profile = new Profile();
		try{
			XmlParser xp = new XmlParser(is);
			Node profileNode = xp.findFirstNode("Profile");
			if(profileNode == null) {
				Logger.error(TAG, "<Profile> not found");
				return null;
			}
			
			NodeList nodeList = profileNode.getChildNodes();
			if(nodeList == null) {
				Logger.error(TAG, "<Profile> has no child nodes");
				return null;
			}
	
			Metric metric =null;
			for(int i=0; i<nodeList.getLength(); i++){
				Node n = nodeList.item(i);
				String nodeName = getNodeName(n);
				if(nodeName == null){
					continue;
				} else if(nodeName.equalsIgnoreCase("Settings")) {
					// getChildText concatenates the text nodes of the first FlowThreshold element
					// found anywhere below Settings.
					String ft = xp.getChildText(n, "FlowThreshold");
					if (ft != null && !ft.isEmpty()) {
						profile.setFlowThreshold(Integer.parseInt(ft));
					}
				} else if (nodeName.equalsIgnoreCase("EnableFlag")) {
					final String text = getNodeText(n);
					if (text != null && !text.isEmpty()) {				
						// Boolean.parseBoolean gives true only for "true" in any letter case, so
						// any other non-empty text disables the profile.
						profile.setEnabled(Boolean.parseBoolean(text));
					}
				} else if(nodeName.equalsIgnoreCase("Metric")) {
					metric = parseMetric(n);
					if(null != metric) {
						profile.addMetric(metric);
					} 
				}
			} 
			return profile;
		} catch (ParserConfigurationException e) {
			Logger.error(TAG, "<<< ParserConfigurationException >>>");
		} catch (SAXException e) {
			Logger.error(TAG, "<<< SAXException >>>");
		} catch (IOException e) {
			Logger.error(TAG, "<<< IOException >>>");
		}
		return null;
	}
        
	/**
	 * Null until a parse gets far enough to assign the queue.
	 */
	public Queue<Integer> getTasks() {
		if (taskQueue == null) {
			Logger.debug(TAG, "no task");
		}
		return taskQueue;
	}

	/**
	 * True only when a profile is loaded, enabled and holds a metric with this id.
	 */
	public boolean isValidMetric(long id) {
		boolean result = false;
		Logger.debug(TAG, "isValidMetric("+String.format("0x%08x", id)+")?");
		if(this.profile==null){
			Logger.error(TAG, "cannot get profile instance");
		} else if(!this.profile.isEnabled()){
			Logger.debug(TAG, "profile is disabled now");
		} else {
			HashMap<Long, Metric> metrics = this.profile.getMetrics();
			if(metrics==null){
				Logger.error(TAG, "cannot get metrics map");
			} else if(metrics.containsKey(id)){
				Logger.debug(TAG, "valid metric");
				result = true;
			} else {
				Logger.debug(TAG, "invalid metric");
			}
		}
		return result;
	}
	
	public Profile getProfile() {
		return profile;
	}

	/**
	 * Discards the previous parser and task queue first, so a failure before the new queue is
	 * built leaves getTasks returning null. Any exception, including NumberFormatException from
	 * settings or task parsing, is logged and gives false. A profile update that ran before the
	 * failure stays applied.
	 */
	public boolean parse(InputStream is) {
		if(null == is) {
			Logger.error(TAG, "parameter is null");
			return false;
		}
		if(null != xmlParser) {
			xmlParser = null;
		}
		if (null != taskQueue) {
			taskQueue.clear();
			taskQueue = null;
		}
		try {
			// Must come before parseGlobalSettings and collectTasks, which both query this
			// parser's document.
			xmlParser = new XmlParser(is);
			parseGlobalSettings(is);
			Queue<Node> taskList = collectTasks(is);
			taskQueue = parseResponseTypes(taskList);
			Logger.debug(TAG, "how many responses in task = "+taskQueue.size());
			return true;
		} catch (Exception e) {
			Logger.debug(TAG, e.getMessage());
		}
		return false;
	}
	
}
