package com.parse;

import android.content.Context;

/**
 * Stand-in for the Parse SDK's entry point (see ce). It keeps the configuration it is given; no
 * server is contacted, since the store is in this process.
 */
public class ai {

	private static a configuration;

	/**
	 * Initializes with the configuration.
	 */
	public static void a(a config) {
		configuration = config;
	}

	/**
	 * The application id, client key and server address.
	 */
	public static class a {
		private final String applicationId;
		private final String clientKey;
		private final String server;

		private a(String applicationId, String clientKey, String server) {
			this.applicationId = applicationId;
			this.clientKey = clientKey;
			this.server = server;
		}

		/**
		 * Builds a configuration.
		 */
		public static class a_2 {
			private String applicationId;
			private String clientKey;
			private String server;

			public a_2(Context context) {
			}

			public a_2 a(String applicationId) {
				this.applicationId = applicationId;
				return this;
			}

			public a_2 b(String clientKey) {
				this.clientKey = clientKey;
				return this;
			}

			public a_2 c(String server) {
				this.server = server;
				return this;
			}

			public a a() {
				return new a(applicationId, clientKey, server);
			}
		}
	}
}
