/*
 * Declares an empty class with no fields, so it carries no data.
 */
package cn.com.torrovo.data.strategy

class AgentListBean
