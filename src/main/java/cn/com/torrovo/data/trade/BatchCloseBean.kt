/*
 * An empty class without properties, so it carries no data.
 */
package cn.com.torrovo.data.trade

class BatchCloseBean
