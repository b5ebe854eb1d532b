package com.ralrelix.ralrelix.m_entity

/** A way of turning the reader's pages: its number and its name. */
class PageModeInfo(val mode: Int, val name: String)
