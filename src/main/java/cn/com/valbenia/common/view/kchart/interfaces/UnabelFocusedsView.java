/*
 * Empty marker interface with no methods, so implementing it adds nothing.
 */
package cn.com.valbenia.common.view.kchart.interfaces;

public interface UnabelFocusedsView {
}
