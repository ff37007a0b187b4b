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

		// 转义 JSON 字符串中的反斜杠和双引号
		private static String escape(String value){
			if (value == null) {
				return null;
			}
			return value.replace("\\", "\\\\").replace("\"", "\\\"");
		}
	
}
