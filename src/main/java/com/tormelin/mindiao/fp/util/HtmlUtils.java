/*
 * Rewrites HTML so that img, table, td and iframe elements fit a narrow view. The HTML is parsed
 * with Jsoup and each such element's inline style gets a 98% width. td cells also get word-wrap
 * and word-break settings. Other declarations are kept in order, and the whole document is
 * serialized back to a string.
 */
package com.tormelin.mindiao.fp.util;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlUtils {
    public static String setJs(String html_str){
        // Jsoup.parse wraps a fragment in html, head and body elements, so the result is a full
        // document even for a fragment.
        Document doc=Jsoup.parse(html_str);
        Elements support_img = doc.getElementsByTag("img");
        if (support_img.size()!=0){
            for (Element element : support_img) {
                if (element.hasAttr("style")){
                    String s = element.attributes().get("style");
                    // split drops trailing empty pieces, so "a:1;b:2;" gives two parts. Rejoining
                    // then adds ";" after each part.
                    String[] s_arr = s.split(";");
                    boolean haswidth = false;
                    for (int i = 0; i < s_arr.length; i++) {
                        // contains also matches "max-width:" and "min-width:", which become
                        // "width:98%" too. For example "height:10px;width:300px" becomes
                        // "height:10px;width:98%;".
                        if (s_arr[i].contains("width:")){
                            s_arr[i]="width:98%";
                            haswidth = true;
                        }
                    }
                    String style_str = "";
                    for (int i = 0; i < s_arr.length; i++) {
                        style_str += s_arr[i] + ";";
                    }
                    // If no declaration matched, a width is appended at the end.
                    if (!haswidth){
                        style_str += "width:98%;";
                    }
                    element.attr("style",style_str);
                }else {
                    // An element without a style attribute gets only the width.
                    element.attr("style","width:98%");
                }
            }
        }
        // Tables follow the same rules as images.
        Elements support_table = doc.getElementsByTag("table");
        if (support_table.size()!=0){
            for (Element element : support_table) {
                if (element.hasAttr("style")){
                    String s = element.attributes().get("style");
                    String[] s_arr = s.split(";");
                    boolean haswidth = false;
                    for (int i = 0; i < s_arr.length; i++) {
                        if (s_arr[i].contains("width:")){
                            s_arr[i]="width:98%";
                            haswidth = true;
                        }
                    }
                    String style_str = "";
                    for (int i = 0; i < s_arr.length; i++) {
                        style_str += s_arr[i] + ";";
                    }
                    if (!haswidth){
                        style_str += "width:98%;";
                    }
                    element.attr("style",style_str);
                }else {
                    element.attr("style","width:98%");
                }
            }
        }
        // Cells get the same width rule plus forced word wrapping and breaking.
        Elements support_td = doc.getElementsByTag("td");
        if (support_td.size()!=0){
            for (Element element : support_td) {
                if (element.hasAttr("style")){
                    String s = element.attributes().get("style");
                    String[] s_arr = s.split(";");
                    boolean haswidth = false;
                    boolean haswrap = false;
                    boolean hasbreak = false;
                    for (int i = 0; i < s_arr.length; i++) {
                        // The three checks run in order on the possibly replaced entry. For
                        // example "word-wrap:normal" becomes "word-wrap : break-word" and sets
                        // haswrap.
                        if (s_arr[i].contains("width:")){
                            s_arr[i]="width:98%";
                            haswidth = true;
                        }
                        if (s_arr[i].contains("word-wrap:")){
                            s_arr[i]="word-wrap : break-word";
                            haswrap = true;
                        }
                        if (s_arr[i].contains("word-break:")){
                            s_arr[i]="word-break: break-all";
                            hasbreak = true;
                        }
                    }
                    String style_str = "";
                    for (int i = 0; i < s_arr.length; i++) {
                        style_str += s_arr[i] + ";";
                    }
                    // Declarations that were not found are appended, so a cell styled "color:red"
                    // ends up with width, word-wrap and word-break added after it.
                    if (!haswidth){
                        style_str += "width:98%;";
                    }
                    if (!haswrap){
                        style_str += "word-wrap : break-word;";
                    }
                    if (!hasbreak){
                        style_str += "word-break: break-all;";
                    }
                    element.attr("style",style_str);
                }else {
                    // A cell with no style attribute gets all three declarations.
                    element.attr("style","width:98%;word-wrap : break-word;word-break: break-all;");
                }
            }
        }
        // Iframes follow the same rules as images.
        Elements support_iframe = doc.getElementsByTag("iframe");
        if (support_iframe.size()!=0){
            for (Element element : support_iframe) {
                if (element.hasAttr("style")){
                    String s = element.attributes().get("style");
                    String[] s_arr = s.split(";");
                    boolean haswidth = false;
                    for (int i = 0; i < s_arr.length; i++) {
                        if (s_arr[i].contains("width:")){
                            s_arr[i]="width:98%";
                            haswidth = true;
                        }
                    }
                    String style_str = "";
                    for (int i = 0; i < s_arr.length; i++) {
                        style_str += s_arr[i] + ";";
                    }
                    if (!haswidth){
                        style_str += "width:98%;";
                    }
                    element.attr("style",style_str);
                }else {
                    element.attr("style","width:98%");
                }
            }
        }
        // Serializes the whole document with Jsoup's default output settings.
        String newHtmlContent = doc.toString();
        return newHtmlContent;
    }
}
