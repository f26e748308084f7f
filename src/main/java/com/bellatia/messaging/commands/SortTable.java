/*
 * Asks the client to sort a table by column number, data type and order, all three sent as decimal
 * strings next to the table id.
 */
package com.bellatia.messaging.commands;

import com.bellatia.json.JsonObject;

public class SortTable extends Command {
	private String tableId;
	private Integer colnum;
	private Integer datatype;
	private Integer order;

	public SortTable(String tableId, Integer colnum, Integer datatype, Integer order) {
		super("sorttable");
		this.tableId = tableId;
		this.colnum = colnum;
		this.datatype = datatype;
		this.order = order;
	}

	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", getId());
		json.put("tableId", tableId);
		// Each Integer must be non-null here, since toString is called on it.
		json.put("colnum", colnum.toString());
		json.put("datatype", datatype.toString());
		json.put("order", order.toString());
		return json;
	}
}
