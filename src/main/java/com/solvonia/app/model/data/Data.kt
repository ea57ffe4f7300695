package com.solvonia.app.model.data
