#!/usr/bin/env bash
# Prints the compile-error figure from ecj's log (the compiler runs on in proceed-on-error mode).
log=${1:?ecj log}
n=$(grep -oE '[0-9]+ errors?\)' "$log" 2>/dev/null | tail -1 | grep -oE '^[0-9]+')
echo "compile errors: ${n:-0}"
