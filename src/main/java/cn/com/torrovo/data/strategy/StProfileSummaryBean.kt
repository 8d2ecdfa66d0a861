/*
 * Declares an empty class, so it carries no fields at all.
 */
package cn.com.torrovo.data.strategy

class StProfileSummaryBean
