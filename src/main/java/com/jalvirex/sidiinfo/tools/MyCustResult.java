/*
 * Parses a JSON reply with an error number, error text and a results array of row arrays, then
 * reads rows through a cursor index. getResult maps one row by column position, and the typed
 * getters read a numeric key from the row at the cursor, which next() advances and reset() sets
 * back to 0.
 */
package com.jalvirex.sidiinfo.tools;

import com.jalvirex.adf.core.Results;
import com.jalvirex.adf.tools.Utilities;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCustResult  implements Results {
	private JSONArray result=null;
	private int errorCode;
	private String errorMessage;
	private int currentIndex=0;
	/**
	 * Fields are filled in order, so a parse failure leaves the later ones unset: with no
	 * "results" key, errorCode and errorMessage keep their values but result stays null and size()
	 * is 0.
	 */
	public MyCustResult(String Data) {
		try {
			JSONObject jsonOBJ = new JSONObject(Data);
			errorCode = jsonOBJ.getInt("errorNo");
			errorMessage = jsonOBJ.getString("errorInfo");
			result = jsonOBJ.getJSONArray("results");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private JSONObject jsonObject(int index) {
		JSONObject ojo=null;
		if (index < 0) {
			ojo = new JSONObject();
		} else if (this.result != null) {
			try {
				ojo = result.getJSONObject(index);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ojo;
	}

	@Override
	public String getString(String name) {
		Map<String,Object> map = getResult(currentIndex);
		if(name != null && Utilities.isInteger(name)) {
			String returnData = (String) map.get(name).toString();
			return returnData;
		} else {
			return null;
		}
	}

	@Override
	public Integer getInteger(String name) {
		Map<String,Object> map = getResult(currentIndex);
		if(Utilities.isInteger(name) && name!=null) {
			return Integer.valueOf(Integer.parseInt(map.get(name).toString()));
		} else {
			return null;
		}
	}

	@Override
	public Double getDouble(String name) {
		Map<String,Object> map = getResult(currentIndex);
		if(Utilities.isInteger(name) && name!=null) {
			return Double.valueOf(Double.parseDouble(map.get(name).toString()));
		} else {
			return null;
		}
	}

	@Override
	public boolean getBoolean(String name) {
		Map<String,Object> map = getResult(currentIndex);
		if(Utilities.isInteger(name) && name!=null) {
			return (Boolean) map.get(name);
		} else {
			return false;
		}
	}

	@Override
	public Object getObject(String name) {
		Map<String,Object> map = getResult(currentIndex);
		if(Utilities.isInteger(name) && name!=null) {
			return map.get(name);
		} else {
			return null;
		}
	}

	@Override
	public boolean next() {
	      // The cursor starts at row 0 and moves before the check, so the first row is read before
	      // any next(): for results [["a","b"],["c","d"]], getString("1") gives "b", after next()
	      // it gives "d", and a second next() returns false and sets the cursor to -1 until
	      // reset().
	      currentIndex++;
	      if(currentIndex < size()) {
	         return true;
	      } else {
	         currentIndex = -1;
	         return false;
	      }

	}

	@Override
	public int size() {
		return  result==null?0:result.length();
	}

	@Override
	@Deprecated
	public Iterator iterator() {
		return null;
	}

	@Override
	public Map<String, Object> getResult(int row) {
		Map<String, Object> map = new HashMap<String, Object>();
		JSONArray jsonOBJ = null;
		try {
			jsonOBJ = result.getJSONArray(row);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 以列序号的字符串形式作为键
		for (int i = 0; i < jsonOBJ.length(); i++) {
			String str = i + "";
			// An element whose text counts as empty is stored as ""; otherwise the raw element is
			// kept, so the row ["c","d"] becomes {"0":"c","1":"d"}.
			if(Utilities.isEmptyAsString(jsonOBJ.opt(i).toString())){
				map.put(str, "");
			}else {
				map.put(str, jsonOBJ.opt(i));
			}
			
		}
		return map;
	}

	@Override
	public String errorMessage() {
		return errorMessage;
	}

	@Override
	public int errorCode() {
		return errorCode;
	}

	@Override
	public void reset() {
		currentIndex = 0;
	}

}
