package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.VotingQL

private object IssueReportMapper : (VotingQL.IssueReport) -> Boolean {
    // Any received report response counts as success.
    override fun invoke(it: VotingQL.IssueReport): Boolean {
        return true
    }
}

/**
 * The mapping step of ApiService.issueReport.
 */
internal fun issueReportMapper(result: VotingQL.IssueReport) = IssueReportMapper(result)
