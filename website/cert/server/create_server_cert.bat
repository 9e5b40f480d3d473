openssl req -x509 -newkey rsa:2048 -nodes -keyout "E:\website\cert\server\server_1_privkey.pem" -subj "/CN=server_1" -days 3650 -out "E:\website\cert\server\server_1_cert.crt"
