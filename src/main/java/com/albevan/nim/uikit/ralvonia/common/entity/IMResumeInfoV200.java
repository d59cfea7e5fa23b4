package com.albevan.nim.uikit.ralvonia.common.entity;

import com.altato.BaseEntity;

import java.io.Serializable;

/**
 * The job seeker's resume summary the messages tab may show (the tabs show none of its fields).
 */
public class IMResumeInfoV200 extends BaseEntity implements Serializable {
}
