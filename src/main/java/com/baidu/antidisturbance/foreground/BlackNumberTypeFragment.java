/*
 * Shows three buttons, each opening its own import activity: single numbers, number segments or
 * regions. onCreate stores the host activity as the Context used to build the intents.
 * onCreateView inflates the layout and registers the fragment itself as the click listener of all
 * three buttons, so onClick dispatches on the view id.
 */
package com.baidu.antidisturbance.foreground;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tordarex.contacts.R;

public class BlackNumberTypeFragment extends Fragment implements View.OnClickListener {

	private Button btnNum;
	private Button btnNumSegment;
	private Button btnRegional;

	private Context context;

	@Override
	public void onClick(View v) {
		// Ids other than the three buttons fall through every branch, so no activity starts.
		int id = v.getId();
		if(id == R.id.btn_num) {
			Intent blackNumIntent = new Intent(context,
					ImportBlackNumberActivity.class);
			startActivity(blackNumIntent);
		} else if (id == R.id.btn_num_segment) {
			Intent blackNumIntent = new Intent(context,
					ImportBlackSegmentActivity.class);
			startActivity(blackNumIntent);
		} else if (id == R.id.btn_regional) {
			Intent blackNumIntent = new Intent(context,
					ImportBlackAreaActivity.class);
			startActivity(blackNumIntent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onClick builds its intents from this context, so clicks depend on onCreate having run
		// first.
		context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.antiothersblackfragment, container, false);
		btnNum = (Button) root.findViewById(R.id.btn_num);
		btnNumSegment = (Button) root.findViewById(R.id.btn_num_segment);
		btnRegional = (Button) root.findViewById(R.id.btn_regional);
		btnNum.setOnClickListener(this);
		btnNumSegment.setOnClickListener(this);
		btnRegional.setOnClickListener(this);

		return root;
	}
}
