package cn.com.valbenia.common.view.kchart.interfaces;

/**
 * 画在坐标轴上层的
 */
public interface AboveCoordinatesView {
}
