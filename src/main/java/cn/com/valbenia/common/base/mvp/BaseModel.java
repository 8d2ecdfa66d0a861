package cn.com.valbenia.common.base.mvp;

/**
 * Marks the data side of a screen's contract; each model makes its requests through HttpUtils.
 */
public interface BaseModel {
}
