/*
 * Rewrites inline styles in an HTML fragment so images, tables, table cells and iframes fit the
 * display width, then returns the reserialised document. Each of the four tag loops splits an
 * element's style attribute on semicolons and replaces any part containing "width:" with
 * "width:98%". If no part matched, it appends that declaration. Elements without a style attribute
 * get a fixed style instead, and cells also get word-wrap and word-break rules.
 */
package com.tormelin.mindiao.util;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlUtils
{
	public static String setJs(String html_str)
	{
		// Jsoup.parse builds a full document, so the returned string carries html, head and body
		// wrappers even when the input was only a fragment.
		Document document = Jsoup.parse(html_str);
		
		Elements ele_Img = document.getElementsByTag("img");// 替换img标签
		if ( ele_Img.size() != 0 )
		{
			for ( Element e_Img : ele_Img )
			{
				if ( e_Img.hasAttr("style") )
				{
					String str = e_Img.attributes().get("style");
					// split drops trailing empty parts, so "height:10px;width:200px;" gives two
					// parts and becomes "height:10px;width:98%;", while an empty style gives one
					// empty part and ends as ";width:98%;".
					String[] Img_type = str.split(";");
					boolean haswidth = false;
					String style_str = "";
					for ( int i = 0 ; i < Img_type.length ; i++ )
					{
						// Matching is a substring test, so "max-width:", "min-width:" and
						// "border-width:" parts are replaced too, while "width :" with a space
						// does not match and a second width is appended.
						if ( Img_type[i].contains("width:") )
						{
							Img_type[i] = "width:98%";
							haswidth = true;
						}
					}
					
					for ( int i = 0 ; i < Img_type.length ; i++ )
					{
						style_str += Img_type[i] + ";";
						
					}
					if ( !haswidth )
					{
						style_str += "width:98%;";
					}
					e_Img.attr("style", style_str);
				}
				else
				{
					e_Img.attr("style", "width:98%");
				}
			}
		}
		
		Elements ele_table = document.getElementsByTag("table");// 替换table标签
		if ( ele_table.size() != 0 )
		{
			for ( Element e_table : ele_table )
			{
				if ( e_table.hasAttr("style") )
				{
					String str = e_table.attributes().get("style");
					String[] table_type = str.split(";");
					boolean haswidth = false;
					String style_str = "";
					for ( int i = 0 ; i < table_type.length ; i++ )
					{
						if ( table_type[i].contains("width:") )
						{
							table_type[i] = "width:98%";
							haswidth = true;
						}
					}
					
					for ( int i = 0 ; i < table_type.length ; i++ )
					{
						style_str += table_type[i] + ";";
						
					}
					if ( !haswidth )
					{
						style_str += "width:98%;";
					}
					e_table.attr("style", style_str);
				}
				else
				{
					e_table.attr("style", "width:98%");
				}
			}
		}
		
		Elements ele_td = document.getElementsByTag("td");// 替换td标签
		if ( ele_td.size() != 0 )
		{
			for ( Element e_td : ele_td )
			{
				if ( e_td.hasAttr("style") )
				{
					String str = e_td.attributes().get("style");
					String[] td_type = str.split(";");
					boolean haswidth = false;
					boolean haswrap = false;
					boolean hasbreak = false;
					String style_str = "";
					// The three checks run on the same part in turn; a part already replaced with
					// the width value no longer matches the later tests.
					for ( int i = 0 ; i < td_type.length ; i++ )
					{
						if ( td_type[i].contains("width:") )
						{
							td_type[i] = "width:98%";
							haswidth = true;
						}
						if ( td_type[i].contains("word-wrap:") )
						{
							td_type[i] = "word-wrap : break-word";
							haswrap = true;
						}
						if ( td_type[i].contains("word-break:") )
						{
							td_type[i] = "word-break: break-all";
							hasbreak = true;
						}
					}
					
					for ( int i = 0 ; i < td_type.length ; i++ )
					{
						style_str += td_type[i] + ";";
						
					}
					if ( !haswidth )
					{
						style_str += "width:98%;";
					}
					if ( !haswrap )
					{
						style_str += "word-wrap : break-word;";
					}
					if ( !hasbreak )
					{
						style_str += "word-break: break-all;";
					}
					e_td.attr("style", style_str);
				}
				else
				{
					// Cells without a style get all three rules at once.
					e_td.attr("style", "width:98%;word-wrap : break-word;word-break: break-all;");
				}
			}
		}
		
		Elements ele_iframe = document.getElementsByTag("iframe");// 替换iframe标签
		if ( ele_iframe.size() != 0 )
		{
			for ( Element e_iframe : ele_iframe )
			{
				if ( e_iframe.hasAttr("style") )
				{
					String str = e_iframe.attributes().get("style");
					// Same width rewrite as for images; the array name is reused from that loop.
					String[] Img_type = str.split(";");
					boolean haswidth = false;
					String style_str = "";
					for ( int i = 0 ; i < Img_type.length ; i++ )
					{
						if ( Img_type[i].contains("width:") )
						{
							Img_type[i] = "width:98%";
							haswidth = true;
						}
					}
					
					for ( int i = 0 ; i < Img_type.length ; i++ )
					{
						style_str += Img_type[i] + ";";
						
					}
					if ( !haswidth )
					{
						style_str += "width:98%;";
					}
					e_iframe.attr("style", style_str);
				}
				else
				{
					e_iframe.attr("style", "width:98%");
				}
			}
		}
		return document.toString();
	}
}
