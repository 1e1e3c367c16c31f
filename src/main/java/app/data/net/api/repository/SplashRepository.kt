/*
 * Takes a data source at construction but keeps no property for it and declares no members.
 */
package app.data.net.api.repository

import repository.datasource.RemotehDataSource

class SplashRepository(splashRemotehDataSource: RemotehDataSource)
