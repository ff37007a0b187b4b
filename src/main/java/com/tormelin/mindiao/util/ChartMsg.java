/*
 * Builds a chat message as JSON text. MyUserID, YourUserID and type are inserted unquoted, so they
 * must already be valid JSON values. Message and fuwutype are quoted and escaped.
 */
package com.tormelin.mindiao.util;

public class ChartMsg {

		public static String getChartMsg(String MyUserID,String YourUserID,String type,String Message,String fuwutype){
			StringBuffer s = new StringBuffer();
			s.append("{");
			s.append("\"MyUserID\":");
			s.append(MyUserID);
			s.append(",");
			s.append("\"YourUserID\":");
			s.append(YourUserID);
			s.append(",");
			s.append("\"type\":");
			s.append(type);
			s.append(",");
			s.append("\"Message\":");
			s.append("\"");
			s.append(escape(Message));
			s.append("\"");
			s.append(",");
			s.append("\"fuwutype\"");
			s.append(":");
			s.append("\"");
			s.append(escape(fuwutype));
			s.append("\"");
			s.append("}");
			
			return s.toString();
		}

		// 转义 JSON 字符串中的反斜杠、双引号和控制字符
		private static String escape(String value){
			if (value == null) {
				return null;
			}
			StringBuilder out = new StringBuilder();
			for (char c : value.replace("\\", "\\\\").replace("\"", "\\\"").toCharArray()) {
				out.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
			}
			return out.toString();
		}
	
}
