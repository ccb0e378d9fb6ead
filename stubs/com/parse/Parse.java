package com.parse;

import android.content.Context;

/**
 * Stand-in for the Parse SDK's entry point (see ParseObject). It keeps the configuration it is given; no
 * server is contacted, since the store is in this process.
 */
public class Parse {

	private static Configuration configuration;

	/**
	 * Initializes with the configuration.
	 */
	public static void initialize(Configuration config) {
		configuration = config;
	}

	/**
	 * The application id, client key and server address.
	 */
	public static class Configuration {
		private final String applicationId;
		private final String clientKey;
		private final String server;

		private Configuration(String applicationId, String clientKey, String server) {
			this.applicationId = applicationId;
			this.clientKey = clientKey;
			this.server = server;
		}

		/**
		 * Builds a configuration.
		 */
		public static class Builder {
			private String applicationId;
			private String clientKey;
			private String server;

			public Builder(Context context) {
			}

			public Builder applicationId(String applicationId) {
				this.applicationId = applicationId;
				return this;
			}

			public Builder clientKey(String clientKey) {
				this.clientKey = clientKey;
				return this;
			}

			public Builder server(String server) {
				this.server = server;
				return this;
			}

			public Configuration build() {
				return new Configuration(applicationId, clientKey, server);
			}
		}
	}
}
