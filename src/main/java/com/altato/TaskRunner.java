package com.altato;

public class TaskRunner {
}
