/*
 * Plain mutable state read and written through getters and setters: a netRunning flag, the row
 * index noted above rBtnIndex, and a move described by moveFromNameEn with moveFromIndex and
 * moveToIndex. The indices start at 0 and the name at null, and setters store values unchecked.
 */
package cn.com.valbenia.trade.bean;

public class ManageOptionalNetBean {

    private boolean netRunning = false;
    /*点击编辑按钮所在行的index*/
    private int rBtnIndex = 0;
    private String moveFromNameEn;
    private int moveFromIndex = 0;
    private int moveToIndex = 0;

    public boolean isNetRunning() {
        return netRunning;
    }

    public void setNetRunning(boolean netRunning) {
        this.netRunning = netRunning;
    }

    /**
     * The accessor names keep the field's lowercase r, as getrBtnIndex and setrBtnIndex, and
     * callers must match that spelling.
     */
    public int getrBtnIndex() {
        return rBtnIndex;
    }

    public void setrBtnIndex(int rBtnIndex) {
        this.rBtnIndex = rBtnIndex;
    }

    public String getMoveFromNameEn() {
        return moveFromNameEn;
    }

    public void setMoveFromNameEn(String moveFromNameEn) {
        this.moveFromNameEn = moveFromNameEn;
    }

    public int getMoveFromIndex() {
        return moveFromIndex;
    }

    public void setMoveFromIndex(int moveFromIndex) {
        this.moveFromIndex = moveFromIndex;
    }

    public int getMoveToIndex() {
        return moveToIndex;
    }

    public void setMoveToIndex(int moveToIndex) {
        this.moveToIndex = moveToIndex;
    }
}
