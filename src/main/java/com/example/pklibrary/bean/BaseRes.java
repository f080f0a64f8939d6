package com.example.pklibrary.bean;

/**
 * The reply type HomeSubjectiveViewModel names for the subjective permission check; a
 * BaseResultEntity, so RxUtils unwraps it like the others.
 */
public class BaseRes<T> extends BaseResultEntity<T> {
}
