/*
 * Parameter subclass that adds nothing but a fixed serialization version id.
 */
package com.jalvirex.sidiinfo.v3.http;

import com.jalvirex.adf.core.Parameter;

/**
 * 请求参数
 */
public class Parameters extends Parameter {

	private static final long serialVersionUID = 1L;
}
