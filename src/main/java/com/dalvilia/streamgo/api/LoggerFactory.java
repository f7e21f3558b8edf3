package com.dalvilia.streamgo.api;

public class LoggerFactory {
	static {
		// The log path comes from FileUtil, so whether external storage is mounted at first use
		// decides where the log is written.
		b.a.a.a.a.b_2 configurator = new b.a.a.a.a.b_2();
		configurator.a(true);
		configurator.b(FileUtil.getLogFilePath());
		configurator.a(c.a.a.i.c);
		configurator.a("org.apache", c.a.a.i.c);
		configurator.a("%d %-5p [%c{2}]-[%L] %m%n");
		configurator.b(true);
		configurator.c(false);
		configurator.a();
	}
    public static c.a.a.k getLogger(Class type) {
        return c.a.a.k.a(type);
    }
}
