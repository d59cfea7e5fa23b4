package com.altato;

import java.io.Serializable;

/**
 * Base of the IM entities the server sends as response content.
 */
public class BaseEntity implements Serializable {
}
