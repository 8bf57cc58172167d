/*
 * Shows a list of fires, each row a title and a picture, and hands the tapped row's position back
 * to the activity that started it as its result before closing.
 */
package com.obrovio.mygdxgame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

public class ChooseFireActivity extends ListActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		// TITLE_ARRAY sets the row count, and PIC_ARRAY is read at the same index, so it must be
		// at least as long.
		for(int i = 0;i < Constants.TITLE_ARRAY.length;i++){
			Map<String, Object> row = new HashMap<String, Object>();
			row.put(Constants.KEY_TITLE, Constants.TITLE_ARRAY[i]);
			row.put(Constants.KEY_PIC, Constants.PIC_ARRAY[i]);
			rows.add(row);
		}
		setListAdapter(new SimpleAdapter(this, rows, R.layout.fire_row,
				new String[]{Constants.KEY_TITLE,Constants.KEY_PIC}, new int[]{R.id.title,R.id.pic}));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The position is the zero-based row index, sent under KEY_SRC_POSITION.
		setResult(RESULT_OK, new Intent().putExtra(Constants.KEY_SRC_POSITION, position));
		finish();
	}
}
