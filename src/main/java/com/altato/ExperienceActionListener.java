/*
 * Both callbacks get the row's WorkExperience object itself, not its list position.
 */
package com.altato;

/**
 * 工作经历的编辑、删除
 */
public interface ExperienceActionListener {
	void onEdit(ResumeDetail.WorkExperience experience);

	void onDelete(ResumeDetail.WorkExperience experience);
}
