// Stand-in for the APM host's annotation that describes a task handler.
package com.levatis.apm.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface APM
{
	String category();

	String description();

	String displayName();

	String tasktype();

	String version();
}
