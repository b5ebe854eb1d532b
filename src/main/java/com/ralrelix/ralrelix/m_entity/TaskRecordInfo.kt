/*
 * Declares TaskRecordInfo with no properties or methods, so instances hold nothing.
 */
package com.ralrelix.ralrelix.m_entity

class TaskRecordInfo
