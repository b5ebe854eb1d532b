package com.ralrelix.ralrelix.m_db.entity

class BookChapter
