/*
 * Builds a "matrix" command that hides columns (action 2) or shows them (action 1); every call
 * adds its column, but only the last call's action is sent.
 */
package com.bellatia.messaging.commands;

import com.bellatia.json.JsonObject;

import java.util.ArrayList;

public class MatrixCommand extends Command {
	private String elementId;
	private int action;
	private ArrayList<Integer> values = new ArrayList<>();
	
	public MatrixCommand(String elementId) {
		super("matrix");
		this.elementId = elementId;
	}

	public void hideColumn(int colnum) {
		action = 2;
		values.add(colnum);
	}
	
	public void showColumn(int colnum) {
		action = 1;
		values.add(colnum);
	}

	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", getId());
		json.put("element", elementId);
		json.put("action", Integer.toString(action));
		// One column is sent as its number alone; otherwise the columns are joined with commas, so
		// 2, 5 and 7 give "2,5,7" and no columns give an empty string.
		if (values.size() == 1) {
			json.put("values", Integer.toString(values.get(0)));
		} else {
			int c = 0;
			String str = new String();
			for (Integer value : values) {
				if (c > 0) {
					str += ",";
				}
				str += value;
				c++;
			}
			json.put("values", str);
		}
		return json;
	}
}
