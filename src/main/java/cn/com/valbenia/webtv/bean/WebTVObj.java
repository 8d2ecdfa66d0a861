package cn.com.valbenia.webtv.bean;

/**
 * One video of the web TV list (no caller reads a field yet).
 */
public class WebTVObj {
}
