package com.solvonia.app.model.domain
