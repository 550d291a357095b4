package co.dalmelor.ott

import co.dalmelor.ott.init.scheme.ProjectApiScheme

/**
 * How the shared code is set up for this app.
 */
object LibConfig {

    var projectApiScheme: ProjectApiScheme = ProjectApiScheme.DEFAULT
}
