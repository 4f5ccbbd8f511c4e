/*
 * Test screen for the metric SDK: onCreate binds five buttons to this activity as click listener,
 * and onClick picks the action by comparing the clicked view with the stored button references.
 * Dump, insert and random insert run synchronously on the UI thread and report into one text view,
 * blue for success and red for failure. Output files go under the app's external files directory.
 */
package com.example.ubcsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.yi.sdk.ubc.PayloadWriter;
import com.baidu.yi.sdk.ubc.UBCAgent;
import com.baidu.yi.sdk.ubc.database.MetricStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends Activity implements OnClickListener{

	private final static String TAG = MainActivity.class.getSimpleName();

	/**
	 * Assigned in onCreate; onClick compares against these references, so they must be set before
	 * the first click arrives.
	 */
	private TextView resultView = null;
	private Button dumpButton = null;
	private Button insertButton = null;
	private Button randomInsertButton = null;
	private Button deleteButton = null;
	private Button reportButton = null;
	
	@Override
	public void onClick(View v) {
		// Plain reference comparison works because each field holds the exact view instance that
		// findViewById returned.
		if (v == dumpButton) {
			resultView.setTextColor(Color.BLACK);
			resultView.setText("dump...");
			MetricDumper dumper = new MetricDumper(this);
			// dumpToFile returns false when the store has no rows or when building or writing the
			// file throws.
			if (dumper.dumpToFile(getExternalFilesDir(null) + "/ubc_sdk_dump.db")) {
				resultView.setTextColor(Color.BLUE);
				resultView.setText("dump successfully!!\n" + getExternalFilesDir(null) + "/ubc_sdk_dump.db");
			}
			else {
				resultView.setTextColor(Color.RED);
				resultView.setText("dump failed!!!!!!!!");
			}
		} else if (v == deleteButton) {
			resultView.setTextColor(Color.BLACK);
			resultView.setText("delte...");
			resultView.setTextColor(Color.BLUE);
			resultView.setText("delete " + MetricStore.getInstance(this).getTotalCount() + " items succesfully!!");
		} else if (v == insertButton) {
			resultView.setTextColor(Color.BLACK);
			resultView.setText("insert...");
			SingleMetricInserter smi = new SingleMetricInserter(this);
			if (smi.insertTestMetric()) {
				resultView.setTextColor(Color.BLUE);
				resultView.setText("insert successfully!!");
			} else {
				resultView.setTextColor(Color.RED);
				resultView.setText("insert failed!!!!!!!!");
			}
		} else if (v == randomInsertButton) {
			resultView.setTextColor(Color.BLACK);
			resultView.setText("random insert...");
			// Names the output file down to the second; two clicks within one second reuse the
			// name, and PrintWriter truncates the earlier file.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HH-mm-ss");
			String date = dateFormat.format(new Date());
			boolean r = false;
			// Creates the RandomData folder on first use; without it, opening the PrintWriter
			// throws and writeRandomData returns false.
			if (!(new File(getExternalFilesDir(null) + "/RandomData/")).exists()) {
			    (new File(getExternalFilesDir(null) + "/RandomData/")).mkdirs();
			}
			String filename = getExternalFilesDir(null) + "/RandomData/";
			filename += date + ".txt";
			RandomMetricWriter rmw = new RandomMetricWriter(this);
			r = rmw.writeRandomData(filename);
			if (r) {
				resultView.setTextColor(Color.BLUE);
				resultView.setText("random insert successfully!!\n" + filename);
			} else {
				resultView.setTextColor(Color.RED);
				resultView.setText("random insert failed!!!!!!!!");
			}
		} else if (v == reportButton) {
		    // Runs twice, for i equal to 0 and 1; each pass builds a new payload stamped with the
		    // current second and calls UBCAgent.init again before sendData.
		    for (int i = 0; i <= 1; i++) {
                PayloadWriter payload = new PayloadWriter(1113, (int)(System.currentTimeMillis() / 1000), "111", "test:com.tordarex.test", (short)1);
                UBCAgent agent = UBCAgent.init(this, UBCAgent.getChannel(), "7000");
                agent.sendData(payload);
            }
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which otherwise find no
		// views.
		setContentView(R.layout.ubc_sdk_main);

		resultView = (TextView)this.findViewById(R.id.ubc_result);

		dumpButton = (Button)this.findViewById(R.id.ubc_dump);
		dumpButton.setOnClickListener(this);

		deleteButton = (Button)this.findViewById(R.id.ubc_delete);
		deleteButton.setOnClickListener(this);

		insertButton = (Button)this.findViewById(R.id.ubc_insert);
		insertButton.setOnClickListener(this);

		randomInsertButton = (Button)this.findViewById(R.id.ubc_random_insert);
		randomInsertButton.setOnClickListener(this);
		
		reportButton = (Button)this.findViewById(R.id.ubc_report);
		reportButton.setOnClickListener(this);
	}

}
