/*
 * A wrapper whose single field, resultList, carries the commission detail entries; the getter and
 * setter pass the list through unchanged.
 */
package cn.com.valbenia.profile.bean.iBCommissionDetails;

import java.util.List;

/**
 * The entries of an IB commission (commission/detail).
 */
public class IBCommissionDetailsObj {

    private List<IBCommissionDetailsObjResultList> resultList;

    public List<IBCommissionDetailsObjResultList> getResultList() { return resultList; }
    public void setResultList(List<IBCommissionDetailsObjResultList> resultList) { this.resultList = resultList; }
}
