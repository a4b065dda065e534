// Stand-in for the APM host's annotation that maps a task parameter onto a handler field.
package com.levatis.apm.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BPMNParam
{
	String mapping();
}
