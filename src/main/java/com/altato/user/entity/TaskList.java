/*
 * Wraps a list of TaskItem entries; it declares no serialVersionUID.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class TaskList extends BaseResponse implements Serializable  {

    public List<TaskItem> task;
}
