package com.base;

/**
 * Model of the screens whose presenters keep no data source of their own.
 */
public class EmptyModel implements BaseModel {
}
