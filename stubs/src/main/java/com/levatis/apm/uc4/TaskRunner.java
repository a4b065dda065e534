// Stand-in for the APM host's part of running a task: fills the handler's parameters, connects it, executes it.
package com.levatis.apm.uc4;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import com.levatis.apm.APMResult;
import com.levatis.apm.annotations.BPMNParam;
import com.uc4.communication.Connection;

public class TaskRunner
{
	/**
	 * Usage: TaskRunner HANDLER_CLASS [Mapping=value ...], with -Dengine.dir=DIR -Dengine.client=NUMBER.
	 * Prints each getter of the result as "Name: value".
	 */
	public static void main(String[] args) throws Exception
	{
		Map<String, String> params = new HashMap<>();
		for (int i = 1; i < args.length; i++)
		{
			String[] pair = args[i].split("=", 2);
			params.put(pair[0], pair[1]);
		}
		Connection connection = new Connection(Paths.get(System.getProperty("engine.dir")),
				Integer.parseInt(System.getProperty("engine.client")));
		APMResult result = run(Class.forName(args[0]), params, connection);

		Map<String, Object> values = new TreeMap<>();
		for (Method getter : result.getClass().getMethods())
		{
			String name = getter.getName().replaceFirst("^(get|is)", "");
			if (getter.getParameterCount() == 0 && !name.equals(getter.getName()) && !name.equals("Class"))
			{
				values.put(name, getter.invoke(result));
			}
		}
		values.forEach((name, value) -> System.out.println(name + ": " + value));
	}

	/**
	 * Fills each @BPMNParam field from the parameter of its mapping (null when not given), gives the
	 * handler the connection as its engine connection and target client, and executes it.
	 */
	public static APMResult run(Class<?> handlerClass, Map<String, String> params, Connection connection)
			throws ReflectiveOperationException
	{
		Uc4ApmWorkItemHandler handler = (Uc4ApmWorkItemHandler) handlerClass.getDeclaredConstructor().newInstance();
		for (Field field : handlerClass.getDeclaredFields())
		{
			BPMNParam param = field.getAnnotation(BPMNParam.class);
			if (param != null)
			{
				field.setAccessible(true);
				field.set(handler, params.get(param.mapping()));
			}
		}
		handler.connection = connection;
		handler.targetClient = connection;
		return handler.execute();
	}
}
